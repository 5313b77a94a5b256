/*
 * Supplies a SearchPresenter to Dagger by passing the GetCategoryListInteractor from its provider
 * to PresentationModule.providesSearchPresenter. The module and the provider are fixed at
 * construction. Every get call repeats the provider lookup and the module call, because this class
 * caches nothing.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetCategoryListInteractor;
import com.cyrabex.honey.presentation.presenter.SearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesSearchPresenterFactory implements Factory<SearchPresenter> {
  private final PresentationModule module;
  private final Provider<GetCategoryListInteractor> getCategoryListInteractorProvider;

  /**
   * The asserts reject null only when the JVM runs with assertions enabled. With assertions off, a
   * null is stored here and fails later inside get.
   */
  public PresentationModule_ProvidesSearchPresenterFactory(PresentationModule module, Provider<GetCategoryListInteractor> getCategoryListInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getCategoryListInteractorProvider != null;
    this.getCategoryListInteractorProvider = getCategoryListInteractorProvider;
  }

  @Override 
  public SearchPresenter get() {  
    // The provider is queried before the module method runs, so a failing interactor lookup
    // surfaces before the module is entered.
    SearchPresenter result = module.providesSearchPresenter(getCategoryListInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SearchPresenter> create(PresentationModule module, Provider<GetCategoryListInteractor> getCategoryListInteractorProvider) {  
    return new PresentationModule_ProvidesSearchPresenterFactory(module, getCategoryListInteractorProvider);
  }
}
