/*
 * Singleton-scoped Dagger component built from ApplicationModule; it exposes the shared Context
 * and KeyValueDatabase through provision methods and injects the fields of HoneyActivity.
 */
package com.cyrabex.honey.presentation.app.dependency.presentation;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyActivity;

import dagger.Component;

import javax.inject.Singleton;

import sumimakito.android.quickkv.database.KeyValueDatabase;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    Context context();

    KeyValueDatabase keyValueDatabase();

    void inject(HoneyActivity act);
}
