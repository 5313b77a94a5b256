/*
 * Wraps the module's provider method as a Provider for the injector; both fields are set once in
 * the constructor and nothing is cached, so each get() returns whatever the module hands back on
 * that call.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetProductListFromShopInteractor;
import com.cyrabex.honey.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetProductListFromShopInteractor. Each get() calls the module method with the
 * ProductRepository from its provider.
 */
public final class InteractorModule_ProvidesGetProductListFromShopInteractorFactory implements Factory<GetProductListFromShopInteractor> {
  private final InteractorModule module;
  private final Provider<ProductRepository> productRepositoryProvider;

  public InteractorModule_ProvidesGetProductListFromShopInteractorFactory(InteractorModule module, Provider<ProductRepository> productRepositoryProvider) {
    // These asserts run only when the VM has assertions enabled; otherwise a null is stored and
    // surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override public GetProductListFromShopInteractor get() {
    GetProductListFromShopInteractor provided = module.providesGetProductListFromShopInteractor(productRepositoryProvider.get());
    // A null result fails here at once instead of reaching the class that injects it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetProductListFromShopInteractor> create(InteractorModule module, Provider<ProductRepository> productRepositoryProvider) {
    return new InteractorModule_ProvidesGetProductListFromShopInteractorFactory(module, productRepositoryProvider);
  }
}
