/*
 * Makes the module's PostProduct2ShopInteractor method callable through Provider; the module and
 * ProductRepository provider are set once, and get() keeps nothing between calls, so each call
 * hands back the module's result directly.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.PostProduct2ShopInteractor;
import com.cyrabex.honey.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PostProduct2ShopInteractor. Each get() calls the module method with the
 * ProductRepository from its provider.
 */
public final class InteractorModule_ProvidesPostProduct2ShopInteractorFactory implements Factory<PostProduct2ShopInteractor> {
  private final InteractorModule module;
  private final Provider<ProductRepository> productRepositoryProvider;

  public InteractorModule_ProvidesPostProduct2ShopInteractorFactory(InteractorModule module, Provider<ProductRepository> productRepositoryProvider) {
    // These asserts do nothing unless the VM enables assertions, so a null argument otherwise
    // surfaces as a NullPointerException during get().
    assert module != null;
    this.module = module;
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override public PostProduct2ShopInteractor get() {
    // A repository is drawn from the provider each time, before the module method is called.
    PostProduct2ShopInteractor provided = module.providesPostProduct2ShopInteractor(productRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostProduct2ShopInteractor> create(InteractorModule module, Provider<ProductRepository> productRepositoryProvider) {
    return new InteractorModule_ProvidesPostProduct2ShopInteractorFactory(module, productRepositoryProvider);
  }
}
