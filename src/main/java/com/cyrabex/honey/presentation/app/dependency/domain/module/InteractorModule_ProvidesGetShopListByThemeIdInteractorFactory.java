/*
 * Lets the injector obtain the interactor through a plain Provider call; the module and
 * ShopRepository provider are stored once, and since get() holds nothing between calls, repeated
 * calls return whatever the module gives each time.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetShopListByThemeIdInteractor;
import com.cyrabex.honey.domain.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetShopListByThemeIdInteractor. Each get() calls the module method with the
 * ShopRepository from its provider.
 */
public final class InteractorModule_ProvidesGetShopListByThemeIdInteractorFactory implements Factory<GetShopListByThemeIdInteractor> {
  private final InteractorModule module;
  private final Provider<ShopRepository> shopRepositoryProvider;

  public InteractorModule_ProvidesGetShopListByThemeIdInteractorFactory(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    // With assertions off these checks do nothing, so a null argument only shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override public GetShopListByThemeIdInteractor get() {
    // The provider's repository is requested on every call, not once at construction.
    GetShopListByThemeIdInteractor provided = module.providesGetShopListByThemeIdInteractor(shopRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetShopListByThemeIdInteractor> create(InteractorModule module, Provider<ShopRepository> shopRepositoryProvider) {
    return new InteractorModule_ProvidesGetShopListByThemeIdInteractorFactory(module, shopRepositoryProvider);
  }
}
