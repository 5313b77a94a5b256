/*
 * Supplies a ProductService by fetching an HRetrofitCreator from its provider and passing it to
 * ApiServiceModule.provideProductService. Nothing is cached here, so every get() resolves the
 * creator again and asks the module for a new service.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.ProductService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  /**
   * The asserts only run when the JVM has assertions enabled. Without them, a null argument is
   * stored and fails later inside get().
   */
  public ApiServiceModule_ProvideProductServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public ProductService get() {  
    ProductService result = module.provideProductService(creatorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ProductService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideProductServiceFactory(module, creatorProvider);
  }
}
