/*
 * Supplies a WxLoginService by taking an HRetrofitCreator from its provider and calling
 * ApiServiceModule.providesWxLoginService. For the binding declared in the module, that provider
 * has to yield the "WxRetrofitCreator" creator so the service uses the Wx base string.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.WxLoginService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidesWxLoginServiceFactory implements Factory<WxLoginService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvidesWxLoginServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public WxLoginService get() {  
    WxLoginService result = module.providesWxLoginService(creatorProvider.get());
    // A null service is turned into a NullPointerException here.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<WxLoginService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvidesWxLoginServiceFactory(module, creatorProvider);
  }
}
