/*
 * Supplies ShopSocialInteractor through the module's method; the constructor fixes the module and
 * ShopRepository provider, and get() holds no result, so every call returns what the module
 * produces for it.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ShopSocialInteractor. Each get() calls the module method with the ShopRepository from
 * its provider.
 */
public final class InteractorModule_ProvidesShopSocialInteractorFactory implements Factory<ShopSocialInteractor> {
  private final InteractorModule module;
  private final Provider<ShopRepository> shopRepositoryProvider;

  public InteractorModule_ProvidesShopSocialInteractorFactory(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    // With assertions disabled there is no check here; a null argument then fails inside get()
    // with a NullPointerException.
    assert module != null;
    this.module = module;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override public ShopSocialInteractor get() {
    ShopSocialInteractor provided = module.providesShopSocialInteractor(shopRepositoryProvider.get());
    // A null from the module is rejected immediately rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShopSocialInteractor> create(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    return new InteractorModule_ProvidesShopSocialInteractorFactory(module, shopRepositoryProvider);
  }
}
