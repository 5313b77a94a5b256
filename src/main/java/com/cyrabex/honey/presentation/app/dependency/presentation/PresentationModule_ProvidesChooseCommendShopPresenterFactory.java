/*
 * Adapts PresentationModule.providesChooseCommendShopPresenter to the Factory interface. The
 * factory keeps the module and one Provider per parameter. Each get() pulls a
 * GetCommendShopInteractor and a ShopSocialInteractor, passes them to the module method and
 * returns the presenter it builds.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetCommendShopInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.presentation.presenter.ChooseCommendShopPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesChooseCommendShopPresenterFactory implements Factory<ChooseCommendShopPresenter> {
  private final PresentationModule module;
  private final Provider<GetCommendShopInteractor> getCommendShopInteractorProvider;
  private final Provider<ShopSocialInteractor> shopSocialInteractorProvider;

  public PresentationModule_ProvidesChooseCommendShopPresenterFactory(PresentationModule module, Provider<GetCommendShopInteractor> getCommendShopInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert getCommendShopInteractorProvider != null;
    this.getCommendShopInteractorProvider = getCommendShopInteractorProvider;
    assert shopSocialInteractorProvider != null;
    this.shopSocialInteractorProvider = shopSocialInteractorProvider;
  }

  @Override
  public ChooseCommendShopPresenter get() {    
    // Java evaluates arguments left to right, so the commend-shop provider is asked before the
    // social one, and each call yields a fresh presenter from the module.
    ChooseCommendShopPresenter result = module.providesChooseCommendShopPresenter(getCommendShopInteractorProvider.get(), shopSocialInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static shortcut equal to calling the constructor with the same three references.
   */
  public static Factory<ChooseCommendShopPresenter> create(PresentationModule module, Provider<GetCommendShopInteractor> getCommendShopInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {  
    return new PresentationModule_ProvidesChooseCommendShopPresenterFactory(module, getCommendShopInteractorProvider, shopSocialInteractorProvider);
  }
}
