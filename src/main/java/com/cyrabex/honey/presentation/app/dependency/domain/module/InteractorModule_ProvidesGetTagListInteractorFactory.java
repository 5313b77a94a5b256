/*
 * Serves GetTagListInteractor to the injector by forwarding to the module; the constructor stores
 * the module and TagRepository provider, and get() caches nothing, so every call produces the
 * module's answer anew.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.domain.repository.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetTagListInteractor. Each get() calls the module method with the TagRepository from
 * its provider.
 */
public final class InteractorModule_ProvidesGetTagListInteractorFactory implements Factory<GetTagListInteractor> {
  private final InteractorModule module;
  private final Provider<TagRepository> tagRepositoryProvider;

  public InteractorModule_ProvidesGetTagListInteractorFactory(InteractorModule module, Provider<TagRepository> tagRepositoryProvider) {
    // These checks vanish when assertions are disabled, leaving a null to throw a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override public GetTagListInteractor get() {
    GetTagListInteractor provided = module.providesGetTagListInteractor(tagRepositoryProvider.get());
    // Stops a null result here rather than letting it reach an injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTagListInteractor> create(InteractorModule module, Provider<TagRepository> tagRepositoryProvider) {
    return new InteractorModule_ProvidesGetTagListInteractorFactory(module, tagRepositoryProvider);
  }
}
