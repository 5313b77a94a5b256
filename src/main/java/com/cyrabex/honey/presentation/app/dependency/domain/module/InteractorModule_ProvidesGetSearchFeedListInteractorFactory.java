/*
 * Turns the module's provider method into a Provider the injector can call; the module and
 * repository provider are fixed at construction, and no result is cached, so every get() asks the
 * module again.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetSearchFeedListInteractor;
import com.cyrabex.honey.domain.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetSearchFeedListInteractor. Each get() calls the module method with the
 * FeedRepository from its provider.
 */
public final class InteractorModule_ProvidesGetSearchFeedListInteractorFactory implements Factory<GetSearchFeedListInteractor> {
  private final InteractorModule module;
  private final Provider<FeedRepository> feedRepositoryProvider;

  public InteractorModule_ProvidesGetSearchFeedListInteractorFactory(InteractorModule module, Provider<FeedRepository> feedRepositoryProvider) {
    // Checked only when assertions are enabled in the VM; otherwise a null module or provider
    // reaches get() and fails there with a NullPointerException.
    assert module != null;
    this.module = module;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override public GetSearchFeedListInteractor get() {
    // The repository is fetched first, so a failing provider throws before the module method runs.
    GetSearchFeedListInteractor provided = module.providesGetSearchFeedListInteractor(feedRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetSearchFeedListInteractor> create(InteractorModule module, Provider<FeedRepository> feedRepositoryProvider) {
    return new InteractorModule_ProvidesGetSearchFeedListInteractorFactory(module, feedRepositoryProvider);
  }
}
