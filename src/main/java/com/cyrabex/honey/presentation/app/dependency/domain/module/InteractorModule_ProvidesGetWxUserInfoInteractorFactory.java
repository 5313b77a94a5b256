/*
 * Routes requests for GetWxUserInfoInteractor to the module; the module and WxLoginRepository
 * provider are final fields set by the constructor, and get() keeps no result, so every call
 * consults the module again.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.honey.domain.repository.WxLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetWxUserInfoInteractor. Each get() calls the module method with the
 * WxLoginRepository from its provider.
 */
public final class InteractorModule_ProvidesGetWxUserInfoInteractorFactory implements Factory<GetWxUserInfoInteractor> {
  private final InteractorModule module;
  private final Provider<WxLoginRepository> wxLoginRepositoryProvider;

  public InteractorModule_ProvidesGetWxUserInfoInteractorFactory(InteractorModule module, Provider<WxLoginRepository> wxLoginRepositoryProvider) {
    // Checked only with assertions enabled; a null otherwise reaches get() and raises a
    // NullPointerException there.
    assert module != null;
    this.module = module;
    assert wxLoginRepositoryProvider != null;
    this.wxLoginRepositoryProvider = wxLoginRepositoryProvider;
  }

  @Override public GetWxUserInfoInteractor get() {
    GetWxUserInfoInteractor provided = module.providesGetWxUserInfoInteractor(wxLoginRepositoryProvider.get());
    // Refuses a null from the module so the injector never stores one in the object it builds.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetWxUserInfoInteractor> create(InteractorModule module, Provider<WxLoginRepository> wxLoginRepositoryProvider) {
    return new InteractorModule_ProvidesGetWxUserInfoInteractorFactory(module, wxLoginRepositoryProvider);
  }
}
