/*
 * Produces a SearchResultPresenter for Dagger. get pulls a GetSearchFeedListInteractor from its
 * provider and passes it to PresentationModule.providesSearchResultPresenter. Nothing is cached,
 * so each call asks both the provider and the module again.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetSearchFeedListInteractor;
import com.cyrabex.honey.presentation.presenter.SearchResultPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesSearchResultPresenterFactory implements Factory<SearchResultPresenter> {
  private final PresentationModule module;
  private final Provider<GetSearchFeedListInteractor> getSearchFeedListInteractorProvider;

  public PresentationModule_ProvidesSearchResultPresenterFactory(PresentationModule module, Provider<GetSearchFeedListInteractor> getSearchFeedListInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getSearchFeedListInteractorProvider != null;
    this.getSearchFeedListInteractorProvider = getSearchFeedListInteractorProvider;
  }

  @Override 
  public SearchResultPresenter get() {  
    // A null from the module method becomes a NullPointerException at once, so callers of get
    // never receive a null presenter from this factory.
    SearchResultPresenter result = module.providesSearchResultPresenter(getSearchFeedListInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<SearchResultPresenter> create(PresentationModule module, Provider<GetSearchFeedListInteractor> getSearchFeedListInteractorProvider) {  
    return new PresentationModule_ProvidesSearchResultPresenterFactory(module, getSearchFeedListInteractorProvider);
  }
}
