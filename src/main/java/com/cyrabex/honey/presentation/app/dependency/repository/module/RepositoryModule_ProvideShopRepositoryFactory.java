/*
 * Wraps RepositoryModule.provideShopRepository as a Factory and keeps the module and three
 * providers. On each get() it obtains a ShopService, the simple shop mapper and the full shop
 * mapper, and passes them in that order to the module method. It returns the result, which is a
 * new repository per call since nothing is stored.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.ShopRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.ShopService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideShopRepositoryFactory implements Factory<ShopRepository> {
  private final RepositoryModule module;
  private final Provider<ShopService> shopServiceProvider;
  private final Provider<ResponseMapper> simpleShopMapperProvider;
  private final Provider<ResponseMapper> shopMapperProvider;

  public RepositoryModule_ProvideShopRepositoryFactory(RepositoryModule module, Provider<ShopService> shopServiceProvider, Provider<ResponseMapper> simpleShopMapperProvider, Provider<ResponseMapper> shopMapperProvider) {  
    // Each assert checks one argument only under -ea; with assertions off, construction accepts
    // nulls.
    assert module != null;
    this.module = module;
    assert shopServiceProvider != null;
    this.shopServiceProvider = shopServiceProvider;
    assert simpleShopMapperProvider != null;
    this.simpleShopMapperProvider = simpleShopMapperProvider;
    assert shopMapperProvider != null;
    this.shopMapperProvider = shopMapperProvider;
  }

  @Override
  public ShopRepository get() {  
    // The simple mapper must stay the second argument and the shop mapper the third, matching
    // provideShopRepository; both are ResponseMapper, so a swap would still compile.
    ShopRepository provided = module.provideShopRepository(shopServiceProvider.get(), simpleShopMapperProvider.get(), shopMapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShopRepository> create(RepositoryModule module, Provider<ShopService> shopServiceProvider, Provider<ResponseMapper> simpleShopMapperProvider, Provider<ResponseMapper> shopMapperProvider) {  
    return new RepositoryModule_ProvideShopRepositoryFactory(module, shopServiceProvider, simpleShopMapperProvider, shopMapperProvider);
  }
}
