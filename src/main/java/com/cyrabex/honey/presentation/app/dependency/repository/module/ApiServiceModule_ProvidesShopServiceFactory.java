/*
 * Supplies a ShopService by pulling a creator from its provider and passing it to
 * ApiServiceModule.providesShopService. That method returns the creator's implementation of
 * ShopService.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.ShopService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidesShopServiceFactory implements Factory<ShopService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  /**
   * Both references are fixed at construction, and the provider is not called until the first
   * get().
   */
  public ApiServiceModule_ProvidesShopServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public ShopService get() {  
    // A new creator lookup happens on every call, so any caching depends on the provider given to
    // the constructor.
    ShopService result = module.providesShopService(creatorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ShopService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvidesShopServiceFactory(module, creatorProvider);
  }
}
