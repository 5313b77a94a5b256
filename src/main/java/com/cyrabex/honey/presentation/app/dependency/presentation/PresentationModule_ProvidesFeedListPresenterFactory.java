/*
 * Factory for FeedListPresenter: get() asks the single GetFeedListInteractor Provider for an
 * interactor, hands it to PresentationModule.providesFeedListPresenter, and returns the result
 * after checking that it is not null.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetFeedListInteractor;
import com.cyrabex.honey.presentation.presenter.FeedListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesFeedListPresenterFactory implements Factory<FeedListPresenter> {
  private final PresentationModule module;
  /**
   * Held as a Provider rather than as an interactor, so the lookup happens at each get() and not
   * at construction.
   */
  private final Provider<GetFeedListInteractor> getFeedListInteractorProvider;

  public PresentationModule_ProvidesFeedListPresenterFactory(PresentationModule module, Provider<GetFeedListInteractor> getFeedListInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert getFeedListInteractorProvider != null;
    this.getFeedListInteractorProvider = getFeedListInteractorProvider;
  }

  @Override
  public FeedListPresenter get() {    
    FeedListPresenter result = module.providesFeedListPresenter(getFeedListInteractorProvider.get());
    // Throws a NullPointerException when the module returns null, because the binding is not
    // @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FeedListPresenter> create(PresentationModule module, Provider<GetFeedListInteractor> getFeedListInteractorProvider) {  
    return new PresentationModule_ProvidesFeedListPresenterFactory(module, getFeedListInteractorProvider);
  }
}
