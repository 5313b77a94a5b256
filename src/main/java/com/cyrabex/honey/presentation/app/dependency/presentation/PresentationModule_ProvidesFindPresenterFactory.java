/*
 * Supplies FindPresenter objects by calling PresentationModule.providesFindPresenter with a
 * GetTagListInteractor drawn from its Provider at each get(), and turns a null result into a
 * NullPointerException.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.presentation.presenter.FindPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvidesFindPresenterFactory implements Factory<FindPresenter> {
  private final PresentationModule module;
  private final Provider<GetTagListInteractor> getTagListInteractorProvider;

  /**
   * Both references are required, but the asserts enforce this only when assertions are enabled.
   */
  public PresentationModule_ProvidesFindPresenterFactory(PresentationModule module, Provider<GetTagListInteractor> getTagListInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert getTagListInteractorProvider != null;
    this.getTagListInteractorProvider = getTagListInteractorProvider;
  }

  @Override
  public FindPresenter get() {    
    // One Provider lookup and one module call happen per get().
    FindPresenter result = module.providesFindPresenter(getTagListInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Returns a new Factory wrapping the given module and Provider, the same as calling the
   * constructor.
   */
  public static Factory<FindPresenter> create(PresentationModule module, Provider<GetTagListInteractor> getTagListInteractorProvider) {  
    return new PresentationModule_ProvidesFindPresenterFactory(module, getTagListInteractorProvider);
  }
}
