/*
 * Builds a SecondThemeSearchPresenter for Dagger from two interactors. get fetches a
 * GetShopListByThemeIdInteractor and a ShopSocialInteractor from their providers and passes both
 * to PresentationModule.providesSecondThemeSearchPresener. Both providers and the module are
 * captured once in the constructor and reused on every get call.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetShopListByThemeIdInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.presentation.presenter.SecondThemeSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesSecondThemeSearchPresenerFactory implements Factory<SecondThemeSearchPresenter> {
  private final PresentationModule module;
  private final Provider<GetShopListByThemeIdInteractor> getShopListByThemeIdInteractorProvider;
  private final Provider<ShopSocialInteractor> shopSocialInteractorProvider;

  /**
   * Each assert guards only when assertions are enabled. With them off, a null provider is
   * accepted here and the failure moves to the first get.
   */
  public PresentationModule_ProvidesSecondThemeSearchPresenerFactory(PresentationModule module, Provider<GetShopListByThemeIdInteractor> getShopListByThemeIdInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getShopListByThemeIdInteractorProvider != null;
    this.getShopListByThemeIdInteractorProvider = getShopListByThemeIdInteractorProvider;
    assert shopSocialInteractorProvider != null;
    this.shopSocialInteractorProvider = shopSocialInteractorProvider;
  }

  @Override 
  public SecondThemeSearchPresenter get() {  
    // Java evaluates arguments left to right, so the theme shop-list provider is queried before
    // the social one. If the first lookup throws, the second provider is never asked and the
    // module method is not called.
    SecondThemeSearchPresenter result = module.providesSecondThemeSearchPresener(getShopListByThemeIdInteractorProvider.get(), shopSocialInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SecondThemeSearchPresenter> create(PresentationModule module, Provider<GetShopListByThemeIdInteractor> getShopListByThemeIdInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {  
    return new PresentationModule_ProvidesSecondThemeSearchPresenerFactory(module, getShopListByThemeIdInteractorProvider, shopSocialInteractorProvider);
  }
}
