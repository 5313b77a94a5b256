/*
 * Keeps the Activity passed to its constructor and hands the same instance back from activity().
 */
package com.cyrabex.honey.presentation.app.dependency.repository.module;

import android.app.Activity;

@dagger.Module
public class ActivityModule
{
    private final Activity activity;


    public ActivityModule(Activity activity)
    {
        this.activity = activity;
    }


    Activity activity()
    {
        return this.activity;
    }
}
