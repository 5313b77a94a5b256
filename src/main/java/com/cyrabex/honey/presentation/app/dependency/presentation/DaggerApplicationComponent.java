package com.cyrabex.honey.presentation.app.dependency.presentation;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import sumimakito.android.quickkv.database.KeyValueDatabase;

/**
 * Application graph built from ApplicationModule. Both bindings are @Singleton, so each provider is
 * a ScopedProvider and hands out one instance per component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;
  private Provider<KeyValueDatabase> provideKeyValueDatabaseProvider;

  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.provideApplicationContextProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideKeyValueDatabaseProvider = ScopedProvider.create(ApplicationModule_ProvideKeyValueDatabaseFactory.create(builder.applicationModule, provideApplicationContextProvider));
  }

  @Override
  public Context context() {  
    return provideApplicationContextProvider.get();
  }

  @Override
  public KeyValueDatabase keyValueDatabase() {  
    return provideKeyValueDatabaseProvider.get();
  }

  /**
   * HoneyActivity has no @Inject members, so the injector used is a no-op.
   */
  @Override
  public void inject(HoneyActivity act) {  
    MembersInjectors.<HoneyActivity>noOp().injectMembers(act);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    /**
     * ApplicationModule has no no-argument constructor, so it cannot be defaulted and must be set.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
