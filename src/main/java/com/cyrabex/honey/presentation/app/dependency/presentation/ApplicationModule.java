/*
 * Supplies application-wide objects from the HoneyApplication given to its constructor, and that
 * application itself serves as the Context.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyApplication;

import dagger.Provides;

import javax.inject.Singleton;

import sumimakito.android.quickkv.database.KeyValueDatabase;

@dagger.Module
public class ApplicationModule {
    private final HoneyApplication application;

    public ApplicationModule(HoneyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    KeyValueDatabase provideKeyValueDatabase(Context context) {
        return new KeyValueDatabase(context);
    }
}
