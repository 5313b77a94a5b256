/*
 * Exposes the module's provider method as a Provider; the constructor fixes the module and
 * repository provider, and get() keeps no copy of what it returns, so each call reaches the
 * module.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetShopDetailInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetShopDetailInteractor. Each get() calls the module method with the ShopRepository
 * from its provider.
 */
public final class InteractorModule_ProvidesGetShopDetailInteractorFactory implements Factory<GetShopDetailInteractor> {
  private final InteractorModule module;
  private final Provider<ShopRepository> shopRepositoryProvider;

  public InteractorModule_ProvidesGetShopDetailInteractorFactory(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    // Asserts are skipped unless the VM enables them; when they are skipped, a null slips through
    // and get() throws a NullPointerException instead.
    assert module != null;
    this.module = module;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override public GetShopDetailInteractor get() {
    GetShopDetailInteractor provided = module.providesGetShopDetailInteractor(shopRepositoryProvider.get());
    // Rejects a null from the module so callers never receive one from this provider.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetShopDetailInteractor> create(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    return new InteractorModule_ProvidesGetShopDetailInteractorFactory(module, shopRepositoryProvider);
  }
}
