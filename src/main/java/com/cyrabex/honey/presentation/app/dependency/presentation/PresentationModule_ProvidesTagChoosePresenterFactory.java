/*
 * Supplies a TagChoosePresenter for Dagger. get obtains a GetTagListInteractor from its provider
 * and passes it to PresentationModule.providesTagChoosePresenter, throwing if the module returns
 * null. Each call repeats both steps.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.presentation.presenter.TagChoosePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesTagChoosePresenterFactory implements Factory<TagChoosePresenter> {
  private final PresentationModule module;
  /**
   * The same interactor type also feeds the ShopBuildPresenter factory. Whether the two presenters
   * share one interactor instance depends on the providers passed to each factory.
   */
  private final Provider<GetTagListInteractor> getTagListInteractorProvider;

  public PresentationModule_ProvidesTagChoosePresenterFactory(PresentationModule module, Provider<GetTagListInteractor> getTagListInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getTagListInteractorProvider != null;
    this.getTagListInteractorProvider = getTagListInteractorProvider;
  }

  @Override 
  public TagChoosePresenter get() {  
    TagChoosePresenter result = module.providesTagChoosePresenter(getTagListInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TagChoosePresenter> create(PresentationModule module, Provider<GetTagListInteractor> getTagListInteractorProvider) {  
    return new PresentationModule_ProvidesTagChoosePresenterFactory(module, getTagListInteractorProvider);
  }
}
