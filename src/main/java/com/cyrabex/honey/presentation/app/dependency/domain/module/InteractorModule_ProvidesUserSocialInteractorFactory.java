/*
 * Exposes UserSocialInteractor through Provider by calling the module; the module and
 * UserRepository provider are stored once, and get() does not remember its result, so each call
 * goes back to the module.
 */
package com.cyrabex.honey.presentation.app.dependency.domain.module;

import com.cyrabex.honey.domain.interactor.UserSocialInteractor;
import com.cyrabex.honey.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for UserSocialInteractor. Each get() calls the module method with the UserRepository from
 * its provider.
 */
public final class InteractorModule_ProvidesUserSocialInteractorFactory implements Factory<UserSocialInteractor> {
  private final InteractorModule module;
  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvidesUserSocialInteractorFactory(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    // Runs only if the VM enables assertions; otherwise a null is stored and throws a
    // NullPointerException when get() is called.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override public UserSocialInteractor get() {
    UserSocialInteractor provided = module.providesUserSocialInteractor(userRepositoryProvider.get());
    // Refuses a null result with an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSocialInteractor> create(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvidesUserSocialInteractorFactory(module, userRepositoryProvider);
  }
}
