/*
 * Bridges the module's provider method to the Provider interface; its state is the module and a
 * ShopRepository provider, both final, and get() does not keep its result, so each call goes back
 * to the module.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetShopListInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetShopListInteractor. Each get() calls the module method with the ShopRepository
 * from its provider.
 */
public final class InteractorModule_ProvidesGetShopListInteractorFactory implements Factory<GetShopListInteractor> {
  private final InteractorModule module;
  private final Provider<ShopRepository> shopRepositoryProvider;

  public InteractorModule_ProvidesGetShopListInteractorFactory(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    // Enforced only when the VM runs with assertions enabled; a null otherwise fails later, inside
    // get().
    assert module != null;
    this.module = module;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override public GetShopListInteractor get() {
    GetShopListInteractor provided = module.providesGetShopListInteractor(shopRepositoryProvider.get());
    // A null interactor is turned into an immediate NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetShopListInteractor> create(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    return new InteractorModule_ProvidesGetShopListInteractorFactory(module, shopRepositoryProvider);
  }
}
