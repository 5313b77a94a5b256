/*
 * Yields a new GetCommendShopInteractor per get, built by the module from the ShopRepository its
 * Provider returns at that moment.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetCommendShopInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesGetCommendShopInteractorFactory implements Factory<GetCommendShopInteractor> {
  private final InteractorModule module;
  private final Provider<ShopRepository> shopRepositoryProvider;

  public InteractorModule_ProvidesGetCommendShopInteractorFactory(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    // With assertions disabled these checks are skipped entirely.
    assert module != null;
    this.module = module;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override public GetCommendShopInteractor get() {
    // No caching: two get calls invoke the module method twice and return two interactors.
    GetCommendShopInteractor provided = module.providesGetCommendShopInteractor(shopRepositoryProvider.get());
    // Enforces the non-@Nullable contract of the provider method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator equivalent to calling this class's constructor with the same two arguments.
   */
  public static Factory<GetCommendShopInteractor> create(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    return new InteractorModule_ProvidesGetCommendShopInteractorFactory(module, shopRepositoryProvider);
  }
}
