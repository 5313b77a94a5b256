/*
 * Builds GetCategoryListInteractor objects for the graph: each get asks categoryRepositoryProvider
 * for a CategoryRepository and hands it to InteractorModule.providesGetCategoryListInteractor.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetCategoryListInteractor;
import com.cyrabex.honey.domain.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesGetCategoryListInteractorFactory implements Factory<GetCategoryListInteractor> {
  private final InteractorModule module;
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public InteractorModule_ProvidesGetCategoryListInteractorFactory(InteractorModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
    // Null checks here run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override public GetCategoryListInteractor get() {
    GetCategoryListInteractor provided = module.providesGetCategoryListInteractor(categoryRepositoryProvider.get());
    // A module method without @Nullable must not return null; this turns such a result into a
    // NullPointerException at the point of injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the factory through its Factory interface, behaving like a call to the constructor.
   */
  public static Factory<GetCategoryListInteractor> create(InteractorModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
    return new InteractorModule_ProvidesGetCategoryListInteractorFactory(module, categoryRepositoryProvider);
  }
}
