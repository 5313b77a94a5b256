/*
 * Wraps MapperModule.provideCategoryMapper() as a Dagger Factory, so the graph obtains the
 * category mapper through get().
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;

import dagger.internal.Factory;

/**
 * Serves the mapper named "category_mapper". Each get() returns a new mapper from the module.
 */
public final class MapperModule_ProvideCategoryMapperFactory implements Factory<ResponseMapper> {
  private final MapperModule module;

  public MapperModule_ProvideCategoryMapperFactory(MapperModule module) {  
    // Active only with assertions enabled; otherwise a null module surfaces inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ResponseMapper get() {  
    ResponseMapper result = module.provideCategoryMapper();
    // The module method is not @Nullable, so a null mapper fails here rather than at the injection
    // site.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ResponseMapper> create(MapperModule module) {  
    return new MapperModule_ProvideCategoryMapperFactory(module);
  }
}
