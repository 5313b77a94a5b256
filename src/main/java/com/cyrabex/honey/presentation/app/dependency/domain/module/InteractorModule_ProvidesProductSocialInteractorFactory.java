/*
 * Delegates requests for ProductSocialInteractor to the module; the module and ProductRepository
 * provider never change after construction, and because get() caches nothing, every call reaches
 * the module again.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.ProductSocialInteractor;
import com.cyrabex.honey.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ProductSocialInteractor. Each get() calls the module method with the
 * ProductRepository from its provider.
 */
public final class InteractorModule_ProvidesProductSocialInteractorFactory implements Factory<ProductSocialInteractor> {
  private final InteractorModule module;
  private final Provider<ProductRepository> productRepositoryProvider;

  public InteractorModule_ProvidesProductSocialInteractorFactory(InteractorModule module, Provider<ProductRepository> productRepositoryProvider) {
    // Active only with assertions enabled; a null otherwise is stored and causes a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override public ProductSocialInteractor get() {
    ProductSocialInteractor provided = module.providesProductSocialInteractor(productRepositoryProvider.get());
    // Guards against a null from the module, which would otherwise be handed to the injecting
    // class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProductSocialInteractor> create(InteractorModule module, Provider<ProductRepository> productRepositoryProvider) {
    return new InteractorModule_ProvidesProductSocialInteractorFactory(module, productRepositoryProvider);
  }
}
