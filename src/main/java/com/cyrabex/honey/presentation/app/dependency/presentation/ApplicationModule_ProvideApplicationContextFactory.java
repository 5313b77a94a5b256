package com.cyrabex.honey.presentation.app.dependency.presentation;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Asks the module for the application Context on every get(). The @Singleton caching is done by
 * the ScopedProvider that DaggerApplicationComponent wraps around this factory.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context result = module.provideApplicationContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
