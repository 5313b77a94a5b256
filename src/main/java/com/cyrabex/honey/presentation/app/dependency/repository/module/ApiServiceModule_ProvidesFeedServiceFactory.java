/*
 * Supplies a FeedService through ApiServiceModule.providesFeedService, fetching a creator from its
 * provider on each get(). The creator's getService call turns the FeedService interface into a
 * usable instance.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.FeedService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidesFeedServiceFactory implements Factory<FeedService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  /**
   * The arguments are checked only when assertions are on, so the null checks cannot be relied on
   * in normal runs.
   */
  public ApiServiceModule_ProvidesFeedServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public FeedService get() {  
    FeedService result = module.providesFeedService(creatorProvider.get());
    // A null service is rejected with a NullPointerException rather than injected.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<FeedService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvidesFeedServiceFactory(module, creatorProvider);
  }
}
