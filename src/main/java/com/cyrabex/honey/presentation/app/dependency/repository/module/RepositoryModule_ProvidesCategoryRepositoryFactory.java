/*
 * Bridges RepositoryModule.providesCategoryRepository to a Factory, storing the module and two
 * providers. Each get() fetches a CategoryService and the category mapper, passes them to the
 * module method, rejects a null result and returns what it builds. Each call produces a fresh
 * repository.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.CategoryRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final RepositoryModule module;
  private final Provider<CategoryService> categoryServiceProvider;
  private final Provider<ResponseMapper> categoryMapperProvider;

  public RepositoryModule_ProvidesCategoryRepositoryFactory(RepositoryModule module, Provider<CategoryService> categoryServiceProvider, Provider<ResponseMapper> categoryMapperProvider) {  
    // With assertions disabled these checks are skipped, so a null provider surfaces only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert categoryServiceProvider != null;
    this.categoryServiceProvider = categoryServiceProvider;
    assert categoryMapperProvider != null;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public CategoryRepository get() {  
    CategoryRepository provided = module.providesCategoryRepository(categoryServiceProvider.get(), categoryMapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create method only forwards its arguments to the constructor, unchanged and in the
   * same order.
   */
  public static Factory<CategoryRepository> create(RepositoryModule module, Provider<CategoryService> categoryServiceProvider, Provider<ResponseMapper> categoryMapperProvider) {  
    return new RepositoryModule_ProvidesCategoryRepositoryFactory(module, categoryServiceProvider, categoryMapperProvider);
  }
}
