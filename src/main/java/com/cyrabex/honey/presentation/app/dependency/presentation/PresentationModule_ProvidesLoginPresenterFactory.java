/*
 * Builds LoginPresenter instances from three interactor Providers and PresentationModule. Each
 * get() obtains a GetWxAccessTokenInteractor, a GetWxUserInfoInteractor and a LoginInteractor, in
 * that order because Java evaluates arguments left to right. It passes them to
 * providesLoginPresenter and returns the presenter if it is not null. The factory keeps no
 * presenter between calls.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetWxAccessTokenInteractor;
import com.cyrabex.honey.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.honey.domain.interactor.LoginInteractor;
import com.cyrabex.honey.presentation.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All four fields are final and set once in the constructor, so the factory does not change after
 * it is built.
 */
public final class PresentationModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresentationModule module;
  private final Provider<GetWxAccessTokenInteractor> getWxAccessTokenInteractorProvider;
  private final Provider<GetWxUserInfoInteractor> getWxUserInfoInteractorProvider;
  private final Provider<LoginInteractor> loginInteractorProvider;

  /**
   * Nulls are caught here only when assertions are on; otherwise the first get() throws when it
   * dereferences the missing Provider or module.
   */
  public PresentationModule_ProvidesLoginPresenterFactory(PresentationModule module, Provider<GetWxAccessTokenInteractor> getWxAccessTokenInteractorProvider, Provider<GetWxUserInfoInteractor> getWxUserInfoInteractorProvider, Provider<LoginInteractor> loginInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert getWxAccessTokenInteractorProvider != null;
    this.getWxAccessTokenInteractorProvider = getWxAccessTokenInteractorProvider;
    assert getWxUserInfoInteractorProvider != null;
    this.getWxUserInfoInteractorProvider = getWxUserInfoInteractorProvider;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginPresenter get() {    
    LoginPresenter result = module.providesLoginPresenter(getWxAccessTokenInteractorProvider.get(), getWxUserInfoInteractorProvider.get(), loginInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LoginPresenter> create(PresentationModule module, Provider<GetWxAccessTokenInteractor> getWxAccessTokenInteractorProvider, Provider<GetWxUserInfoInteractor> getWxUserInfoInteractorProvider, Provider<LoginInteractor> loginInteractorProvider) {  
    return new PresentationModule_ProvidesLoginPresenterFactory(module, getWxAccessTokenInteractorProvider, getWxUserInfoInteractorProvider, loginInteractorProvider);
  }
}
