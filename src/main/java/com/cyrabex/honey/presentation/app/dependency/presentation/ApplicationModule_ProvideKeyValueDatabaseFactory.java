/*
 * Feeds the Context from its provider into the module's database method; the module and Context
 * provider are fixed at construction, and this class itself stores no database.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import sumimakito.android.quickkv.database.KeyValueDatabase;

/**
 * Builds a KeyValueDatabase from the Context provider on every get(). The @Singleton caching is
 * done by the ScopedProvider that DaggerApplicationComponent wraps around this factory.
 */
public final class ApplicationModule_ProvideKeyValueDatabaseFactory implements Factory<KeyValueDatabase> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideKeyValueDatabaseFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    // Checked only with assertions enabled; a null otherwise reaches get() and throws a
    // NullPointerException there.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueDatabase get() {  
    // The Context is requested from its provider on each call, before the module builds the
    // database.
    KeyValueDatabase result = module.provideKeyValueDatabase(contextProvider.get());
    // A null database from the module fails here with a fixed message.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<KeyValueDatabase> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideKeyValueDatabaseFactory(module, contextProvider);
  }
}
