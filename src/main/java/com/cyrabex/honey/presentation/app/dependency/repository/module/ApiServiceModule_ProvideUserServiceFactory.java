/*
 * Supplies a UserService by getting a creator from its provider and calling
 * ApiServiceModule.provideUserService. The service is produced through the creator's getService
 * with UserService.class.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.UserService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvideUserServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public UserService get() {  
    // Each call resolves the creator anew, so two get() calls do not share a creator unless that
    // provider caches one.
    UserService result = module.provideUserService(creatorProvider.get());
    // A null from the module is turned into a NullPointerException here, so callers never receive
    // a null service.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<UserService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideUserServiceFactory(module, creatorProvider);
  }
}
