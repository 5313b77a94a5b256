/*
 * Supplies CreateShopBuildInteractor instances to the graph by calling
 * InteractorModule.providesCreateShopBuildInteractor with a ShopRepository drawn from a Provider.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.CreateShopBuildInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesCreateShopBuildInteractorFactory implements Factory<CreateShopBuildInteractor> {
  private final InteractorModule module;
  private final Provider<ShopRepository> shopRepositoryProvider;

  public InteractorModule_ProvidesCreateShopBuildInteractorFactory(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    // These asserts check for null only when JVM assertions are enabled; otherwise a null is
    // stored and fails later in get.
    assert module != null;
    this.module = module;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override public CreateShopBuildInteractor get() {
    // The provider is queried on every get, so each call receives whatever repository that
    // provider returns at that moment.
    CreateShopBuildInteractor provided = module.providesCreateShopBuildInteractor(shopRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor, typed as the Factory interface.
   */
  public static Factory<CreateShopBuildInteractor> create(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    return new InteractorModule_ProvidesCreateShopBuildInteractorFactory(module, shopRepositoryProvider);
  }
}
