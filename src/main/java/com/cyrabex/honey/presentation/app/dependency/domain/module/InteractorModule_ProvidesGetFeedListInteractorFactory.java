/*
 * Serves GetFeedListInteractor to the graph: get draws a FeedRepository from
 * feedRepositoryProvider and passes it to InteractorModule.providesGetFeedListInteractor.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetFeedListInteractor;
import com.cyrabex.honey.domain.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesGetFeedListInteractorFactory implements Factory<GetFeedListInteractor> {
  private final InteractorModule module;
  private final Provider<FeedRepository> feedRepositoryProvider;

  public InteractorModule_ProvidesGetFeedListInteractorFactory(InteractorModule module, Provider<FeedRepository> feedRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override public GetFeedListInteractor get() {
    // Each call builds a new interactor, since neither this class nor the module method keeps one.
    GetFeedListInteractor provided = module.providesGetFeedListInteractor(feedRepositoryProvider.get());
    if (provided == null) {
      // Throws instead of returning null, as the module method is not marked @Nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart to the constructor, returning the Factory interface type.
   */
  public static Factory<GetFeedListInteractor> create(InteractorModule module, Provider<FeedRepository> feedRepositoryProvider) {
    return new InteractorModule_ProvidesGetFeedListInteractorFactory(module, feedRepositoryProvider);
  }
}
