/*
 * Connects the MinePresenter binding to PresentationModule.providesMinePresenter. The factory
 * holds the module plus four Providers, for the shop-list, user-info, user-social and shop-social
 * interactors. On each get() it pulls one value from each, in that order, calls the module method,
 * and returns the presenter after rejecting null. With four dependencies, this is the widest of
 * these presenter factories.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.GetUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.interactor.UserSocialInteractor;
import com.cyrabex.honey.presentation.presenter.MinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesMinePresenterFactory implements Factory<MinePresenter> {
  private final PresentationModule module;
  private final Provider<GetShopListInteractor> getShopListInteractorProvider;
  private final Provider<GetUserInfoInteractor> getUserInfoInteractorProvider;
  private final Provider<UserSocialInteractor> userSocialInteractorProvider;
  /**
   * ShopSocialInteractor is also requested by other presenter bindings; whether they receive the
   * same instance depends on the Provider passed in, not on this class.
   */
  private final Provider<ShopSocialInteractor> shopSocialInteractorProvider;

  /**
   * The argument checks are assert statements, so they take effect only when assertions are
   * enabled at runtime.
   */
  public PresentationModule_ProvidesMinePresenterFactory(PresentationModule module, Provider<GetShopListInteractor> getShopListInteractorProvider, Provider<GetUserInfoInteractor> getUserInfoInteractorProvider, Provider<UserSocialInteractor> userSocialInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert getShopListInteractorProvider != null;
    this.getShopListInteractorProvider = getShopListInteractorProvider;
    assert getUserInfoInteractorProvider != null;
    this.getUserInfoInteractorProvider = getUserInfoInteractorProvider;
    assert userSocialInteractorProvider != null;
    this.userSocialInteractorProvider = userSocialInteractorProvider;
    assert shopSocialInteractorProvider != null;
    this.shopSocialInteractorProvider = shopSocialInteractorProvider;
  }

  @Override
  public MinePresenter get() {    
    // All four provider calls run before the module method, so an exception from any of them stops
    // the presenter from being built.
    MinePresenter result = module.providesMinePresenter(getShopListInteractorProvider.get(), getUserInfoInteractorProvider.get(), userSocialInteractorProvider.get(), shopSocialInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MinePresenter> create(PresentationModule module, Provider<GetShopListInteractor> getShopListInteractorProvider, Provider<GetUserInfoInteractor> getUserInfoInteractorProvider, Provider<UserSocialInteractor> userSocialInteractorProvider, Provider<ShopSocialInteractor> shopSocialInteractorProvider) {  
    return new PresentationModule_ProvidesMinePresenterFactory(module, getShopListInteractorProvider, getUserInfoInteractorProvider, userSocialInteractorProvider, shopSocialInteractorProvider);
  }
}
