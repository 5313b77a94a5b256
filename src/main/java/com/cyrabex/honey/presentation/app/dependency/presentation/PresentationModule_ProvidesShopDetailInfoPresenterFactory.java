/*
 * Supplies a ShopDetailInfoPresenter for Dagger and needs three interactors, more than any other
 * factory here: shop detail, shop product list and shop social. get pulls each one from its
 * provider in that order and hands all three to
 * PresentationModule.providesShopDetailInfoPresenter, then rejects a null result. The providers
 * are fixed at construction, and nothing is cached between get calls.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetProductListFromShopInteractor;
import com.cyrabex.honey.domain.interactor.GetShopDetailInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.presentation.presenter.ShopDetailInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesShopDetailInfoPresenterFactory implements Factory<ShopDetailInfoPresenter> {
  private final PresentationModule module;
  private final Provider<GetShopDetailInteractor> shopDetailInteractorProvider;
  private final Provider<GetProductListFromShopInteractor> getProductListFromShopInteractorProvider;
  private final Provider<ShopSocialInteractor> shopSocialInteractorProvider;

  /**
   * The three providers have distinct generic types, so passing them in the wrong order fails to
   * compile rather than wiring the wrong interactor into a field.
   */
  public PresentationModule_ProvidesShopDetailInfoPresenterFactory(PresentationModule module, Provider<GetShopDetailInteractor> shopDetailInteractorProvider, Provider<GetProductListFromShopInteractor> getProductListFromShopInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {
    assert module != null;
    this.module = module;
    assert shopDetailInteractorProvider != null;
    this.shopDetailInteractorProvider = shopDetailInteractorProvider;
    assert getProductListFromShopInteractorProvider != null;
    this.getProductListFromShopInteractorProvider = getProductListFromShopInteractorProvider;
    assert shopSocialInteractorProvider != null;
    this.shopSocialInteractorProvider = shopSocialInteractorProvider;
  }

  @Override 
  public ShopDetailInfoPresenter get() {  
    // The three lookups run left to right before the module method. A throwing lookup stops the
    // later lookups, and the module method is never called.
    ShopDetailInfoPresenter result = module.providesShopDetailInfoPresenter(shopDetailInteractorProvider.get(), getProductListFromShopInteractorProvider.get(), shopSocialInteractorProvider.get());
    // Failing here with a message that names the non-nullable @Provides rule points the injection
    // error at the module method rather than at a later use of the presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShopDetailInfoPresenter> create(PresentationModule module, Provider<GetShopDetailInteractor> shopDetailInteractorProvider, Provider<GetProductListFromShopInteractor> getProductListFromShopInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {  
    return new PresentationModule_ProvidesShopDetailInfoPresenterFactory(module, shopDetailInteractorProvider, getProductListFromShopInteractorProvider, shopSocialInteractorProvider);
  }
}
