/*
 * Hands GetUserInfoInteractor to the injector by delegating to the module; the two final fields
 * come from the constructor, and get() remembers nothing, so reuse of one instance depends on the
 * module or on a wrapper around this factory.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.GetUserInfoInteractor;
import com.cyrabex.honey.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetUserInfoInteractor. Each get() calls the module method with the UserRepository
 * from its provider.
 */
public final class InteractorModule_ProvidesGetUserInfoInteractorFactory implements Factory<GetUserInfoInteractor> {
  private final InteractorModule module;
  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvidesGetUserInfoInteractorFactory(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    // Only active with assertions enabled; otherwise a null is kept and throws a
    // NullPointerException once get() runs.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override public GetUserInfoInteractor get() {
    GetUserInfoInteractor provided = module.providesGetUserInfoInteractor(userRepositoryProvider.get());
    // A null from the module is refused with an immediate exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserInfoInteractor> create(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvidesGetUserInfoInteractorFactory(module, userRepositoryProvider);
  }
}
