/*
 * Presents RepositoryModule.providesTagRepository as a Factory for TagRepository. The module and
 * the providers for TagService and the tag mapper are fixed at construction. get() resolves both
 * providers, calls the module method with them and returns the new repository, with no state kept
 * between calls.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import com.cyrabex.honey.domain.repository.TagRepository;
import com.cyrabex.honey.domain.repository.mapper.ResponseMapper;
import com.cyrabex.honey.domain.repository.service.TagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesTagRepositoryFactory implements Factory<TagRepository> {
  private final RepositoryModule module;
  private final Provider<TagService> tagServiceProvider;
  private final Provider<ResponseMapper> tagMapperProvider;

  public RepositoryModule_ProvidesTagRepositoryFactory(RepositoryModule module, Provider<TagService> tagServiceProvider, Provider<ResponseMapper> tagMapperProvider) {  
    assert module != null;
    this.module = module;
    assert tagServiceProvider != null;
    this.tagServiceProvider = tagServiceProvider;
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
  }

  @Override
  public TagRepository get() {  
    // Both providers are resolved on every call, so any work they do is repeated per get().
    TagRepository provided = module.providesTagRepository(tagServiceProvider.get(), tagMapperProvider.get());
    // A null here would break the module method's non-@Nullable contract, so it is reported
    // immediately.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TagRepository> create(RepositoryModule module, Provider<TagService> tagServiceProvider, Provider<ResponseMapper> tagMapperProvider) {  
    return new RepositoryModule_ProvidesTagRepositoryFactory(module, tagServiceProvider, tagMapperProvider);
  }
}
