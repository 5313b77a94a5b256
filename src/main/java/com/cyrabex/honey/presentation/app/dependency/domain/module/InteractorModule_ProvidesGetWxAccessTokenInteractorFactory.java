/*
 * Gives the injector a Provider backed by the module's method; a WxLoginRepository provider and
 * the module are stored at construction, and get() retains no result, so each call yields the
 * module's answer for that call.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetWxAccessTokenInteractor;
import com.cyrabex.honey.domain.repository.WxLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetWxAccessTokenInteractor. Each get() calls the module method with the
 * WxLoginRepository from its provider.
 */
public final class InteractorModule_ProvidesGetWxAccessTokenInteractorFactory implements Factory<GetWxAccessTokenInteractor> {
  private final InteractorModule module;
  private final Provider<WxLoginRepository> wxLoginRepositoryProvider;

  public InteractorModule_ProvidesGetWxAccessTokenInteractorFactory(InteractorModule module, Provider<WxLoginRepository> wxLoginRepositoryProvider) {
    // When the VM runs without assertions these lines are inert, and a null argument fails only at
    // get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert wxLoginRepositoryProvider != null;
    this.wxLoginRepositoryProvider = wxLoginRepositoryProvider;
  }

  @Override public GetWxAccessTokenInteractor get() {
    // The repository comes from its provider on each call before the module method is invoked.
    GetWxAccessTokenInteractor provided = module.providesGetWxAccessTokenInteractor(wxLoginRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetWxAccessTokenInteractor> create(InteractorModule module, Provider<WxLoginRepository> wxLoginRepositoryProvider) {
    return new InteractorModule_ProvidesGetWxAccessTokenInteractorFactory(module, wxLoginRepositoryProvider);
  }
}
