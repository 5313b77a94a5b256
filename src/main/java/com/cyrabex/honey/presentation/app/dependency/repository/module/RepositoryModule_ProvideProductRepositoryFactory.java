/*
 * Adapts RepositoryModule.provideProductRepository to Dagger's Factory interface. The module and
 * two providers are stored once at construction. Each get() fetches a ProductService and the
 * product mapper, passes them to the module method and returns the repository it builds, with no
 * caching between calls.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.ProductRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final RepositoryModule module;
  private final Provider<ProductService> productServiceProvider;
  private final Provider<ResponseMapper> productMapperProvider;

  public RepositoryModule_ProvideProductRepositoryFactory(RepositoryModule module, Provider<ProductService> productServiceProvider, Provider<ResponseMapper> productMapperProvider) {  
    assert module != null;
    this.module = module;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
    assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public ProductRepository get() {  
    ProductRepository provided = module.provideProductRepository(productServiceProvider.get(), productMapperProvider.get());
    // The module method is not marked @Nullable, so a null result is rejected here with a
    // NullPointerException instead of reaching the object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create only forwards to the constructor, giving callers a Factory-typed handle.
   */
  public static Factory<ProductRepository> create(RepositoryModule module, Provider<ProductService> productServiceProvider, Provider<ResponseMapper> productMapperProvider) {  
    return new RepositoryModule_ProvideProductRepositoryFactory(module, productServiceProvider, productMapperProvider);
  }
}
