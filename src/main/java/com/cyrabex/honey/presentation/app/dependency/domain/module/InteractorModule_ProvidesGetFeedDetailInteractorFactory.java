/*
 * Connects InteractorModule.providesGetFeedDetailInteractor to the graph as a Factory, pairing the
 * module with a Provider of FeedRepository.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetFeedDetailInteractor;
import com.cyrabex.honey.domain.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesGetFeedDetailInteractorFactory implements Factory<GetFeedDetailInteractor> {
  private final InteractorModule module;
  private final Provider<FeedRepository> feedRepositoryProvider;

  public InteractorModule_ProvidesGetFeedDetailInteractorFactory(InteractorModule module, Provider<FeedRepository> feedRepositoryProvider) {
    // Assertion-only null checks; with assertions off they do nothing.
    assert module != null;
    this.module = module;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override public GetFeedDetailInteractor get() {
    // feedRepositoryProvider.get() is evaluated before the module method runs, so any failure
    // there surfaces from this get.
    GetFeedDetailInteractor provided = module.providesGetFeedDetailInteractor(feedRepositoryProvider.get());
    if (provided == null) {
      // A null interactor is rejected here rather than handed to the injection target.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience creator taking the same arguments as the constructor.
   */
  public static Factory<GetFeedDetailInteractor> create(InteractorModule module, Provider<FeedRepository> feedRepositoryProvider) {
    return new InteractorModule_ProvidesGetFeedDetailInteractorFactory(module, feedRepositoryProvider);
  }
}
