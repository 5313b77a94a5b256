/*
 * Creates a ShopBuildPresenter for Dagger. On every get call it takes a CreateShopBuildInteractor
 * and a GetTagListInteractor from their providers and passes them to
 * PresentationModule.providesShopBuildPresenter. The factory keeps no presenter of its own, so
 * whether callers get one object or many depends on what the module method returns.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.presentation.presenter.ShopBuildPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesShopBuildPresenterFactory implements Factory<ShopBuildPresenter> {
  private final PresentationModule module;
  private final Provider<CreateShopBuildInteractor> createShopBuildInteractorProvider;
  private final Provider<GetTagListInteractor> getTagListInteractorProvider;

  public PresentationModule_ProvidesShopBuildPresenterFactory(PresentationModule module, Provider<CreateShopBuildInteractor> createShopBuildInteractorProvider, Provider<GetTagListInteractor> getTagListInteractorProvider) {
    assert module != null;
    this.module = module;
    assert createShopBuildInteractorProvider != null;
    this.createShopBuildInteractorProvider = createShopBuildInteractorProvider;
    assert getTagListInteractorProvider != null;
    this.getTagListInteractorProvider = getTagListInteractorProvider;
  }

  @Override 
  public ShopBuildPresenter get() {  
    // The create interactor is obtained before the tag-list interactor. If the module returns
    // null, the check below throws instead of returning it.
    ShopBuildPresenter result = module.providesShopBuildPresenter(createShopBuildInteractorProvider.get(), getTagListInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Mirrors the constructor. Callers pass the providers in the same order as the fields, create
   * interactor first and tag list second.
   */
  public static Factory<ShopBuildPresenter> create(PresentationModule module, Provider<CreateShopBuildInteractor> createShopBuildInteractorProvider, Provider<GetTagListInteractor> getTagListInteractorProvider) {  
    return new PresentationModule_ProvidesShopBuildPresenterFactory(module, createShopBuildInteractorProvider, getTagListInteractorProvider);
  }
}
