/*
 * Wraps MapperModule.providesSimlpeShopMapper() as a Dagger Factory, so get() yields the mapper
 * bound for simple shop data.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;

import dagger.internal.Factory;

/**
 * Serves the mapper named "simple_shop_mapper". Each get() returns a new mapper from the module.
 */
public final class MapperModule_ProvidesSimlpeShopMapperFactory implements Factory<ResponseMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesSimlpeShopMapperFactory(MapperModule module) {  
    // Checked only with assertions on; a null module otherwise surfaces as a NullPointerException
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ResponseMapper get() {  
    ResponseMapper result = module.providesSimlpeShopMapper();
    // The module method is not @Nullable, so a null mapper becomes a failure at creation time.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ResponseMapper> create(MapperModule module) {  
    return new MapperModule_ProvidesSimlpeShopMapperFactory(module);
  }
}
