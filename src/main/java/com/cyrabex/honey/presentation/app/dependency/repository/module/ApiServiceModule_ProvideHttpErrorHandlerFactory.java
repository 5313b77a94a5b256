/*
 * Wraps ApiServiceModule.provideHttpErrorHandler() as a Dagger Factory, so the graph reaches the
 * handler through get().
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import dagger.internal.Factory;

import retrofit.ErrorHandler;

/**
 * Builds a new ErrorHandler on every get(). The factory keeps no instance of its own.
 */
public final class ApiServiceModule_ProvideHttpErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideHttpErrorHandlerFactory(ApiServiceModule module) {  
    // Enforced only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ErrorHandler get() {  
    ErrorHandler result = module.provideHttpErrorHandler();
    // A null handler stops here instead of reaching whatever injects it.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ErrorHandler> create(ApiServiceModule module) {  
    return new ApiServiceModule_ProvideHttpErrorHandlerFactory(module);
  }
}
