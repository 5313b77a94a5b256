/*
 * Provides LoginInteractor by forwarding to the module; both fields are fixed at construction and
 * get() does no caching, so each call returns the module's result for that call.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.LoginInteractor;
import com.cyrabex.honey.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoginInteractor. Each get() calls the module method with the UserRepository from its
 * provider.
 */
public final class InteractorModule_ProvidesLoginInteractorFactory implements Factory<LoginInteractor> {
  private final InteractorModule module;
  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvidesLoginInteractorFactory(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    // Without assertions enabled in the VM a null passes here and throws a NullPointerException
    // later in get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override public LoginInteractor get() {
    LoginInteractor provided = module.providesLoginInteractor(userRepositoryProvider.get());
    // A null result ends the call with a NullPointerException carrying a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginInteractor> create(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvidesLoginInteractorFactory(module, userRepositoryProvider);
  }
}
