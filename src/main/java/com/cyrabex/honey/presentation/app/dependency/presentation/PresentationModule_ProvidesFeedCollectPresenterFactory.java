/*
 * Adapts PresentationModule.providesFeedCollectPresenter to the Factory interface so that the
 * component can request a FeedCollectPresenter on demand. get() resolves the shop-list,
 * post-product and create-build interactors in that order, calls the module method with them and
 * returns its result once it is known to be non-null. create() is a static shortcut to the
 * constructor.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.interactor.PostProduct2ShopInteractor;
import com.cyrabex.honey.presentation.presenter.FeedCollectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesFeedCollectPresenterFactory implements Factory<FeedCollectPresenter> {
  /**
   * The module instance is kept because providesFeedCollectPresenter is an instance method, not a
   * static one.
   */
  private final PresentationModule module;
  private final Provider<GetShopListInteractor> getShopListInteractorProvider;
  private final Provider<PostProduct2ShopInteractor> postProduct2ShopInteractorProvider;
  private final Provider<CreateShopBuildInteractor> createShopBuildInteractorProvider;

  public PresentationModule_ProvidesFeedCollectPresenterFactory(PresentationModule module, Provider<GetShopListInteractor> getShopListInteractorProvider, Provider<PostProduct2ShopInteractor> postProduct2ShopInteractorProvider, Provider<CreateShopBuildInteractor> createShopBuildInteractorProvider) {  
    // Each assert guards one argument, but only when the runtime has assertions enabled; with them
    // off, nulls pass through and fail later inside get().
    assert module != null;
    this.module = module;
    assert getShopListInteractorProvider != null;
    this.getShopListInteractorProvider = getShopListInteractorProvider;
    assert postProduct2ShopInteractorProvider != null;
    this.postProduct2ShopInteractorProvider = postProduct2ShopInteractorProvider;
    assert createShopBuildInteractorProvider != null;
    this.createShopBuildInteractorProvider = createShopBuildInteractorProvider;
  }

  @Override
  public FeedCollectPresenter get() {    
    FeedCollectPresenter result = module.providesFeedCollectPresenter(getShopListInteractorProvider.get(), postProduct2ShopInteractorProvider.get(), createShopBuildInteractorProvider.get());
    // A null from the module breaks the non-@Nullable contract, so it is rejected here with a
    // NullPointerException before it can reach an injection site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FeedCollectPresenter> create(PresentationModule module, Provider<GetShopListInteractor> getShopListInteractorProvider, Provider<PostProduct2ShopInteractor> postProduct2ShopInteractorProvider, Provider<CreateShopBuildInteractor> createShopBuildInteractorProvider) {  
    return new PresentationModule_ProvidesFeedCollectPresenterFactory(module, getShopListInteractorProvider, postProduct2ShopInteractorProvider, createShopBuildInteractorProvider);
  }
}
