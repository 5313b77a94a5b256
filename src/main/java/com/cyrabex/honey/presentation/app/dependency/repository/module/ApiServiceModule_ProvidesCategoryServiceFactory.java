/*
 * Supplies a CategoryService by resolving an HRetrofitCreator from its provider and passing it to
 * ApiServiceModule.providesCategoryService. The module asks that creator for an implementation of
 * the CategoryService interface.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.service.CategoryService;
import com.cyrabex.honey.domain.repository.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidesCategoryServiceFactory implements Factory<CategoryService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  /**
   * The factory keeps a reference to the module and the creator provider and calls neither until
   * get() runs.
   */
  public ApiServiceModule_ProvidesCategoryServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public CategoryService get() {  
    CategoryService result = module.providesCategoryService(creatorProvider.get());
    // A null result from the module fails fast here with a NullPointerException.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CategoryService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvidesCategoryServiceFactory(module, creatorProvider);
  }
}
