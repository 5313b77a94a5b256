/*
 * Supplies a TagService by resolving a creator and calling ApiServiceModule.providesTagService,
 * which asks that creator for a TagService implementation.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.TagService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidesTagServiceFactory implements Factory<TagService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  /**
   * Assertions guard the arguments only when they are enabled at runtime.
   */
  public ApiServiceModule_ProvidesTagServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public TagService get() {  
    // The creator comes from the provider on each call, and a null service from the module ends in
    // a NullPointerException on the next line.
    TagService result = module.providesTagService(creatorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<TagService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvidesTagServiceFactory(module, creatorProvider);
  }
}
