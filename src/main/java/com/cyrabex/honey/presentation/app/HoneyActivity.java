/*
 * Base activity that injects itself from the application's component, hides the support action
 * bar, and reports resume and pause to the analytics agent.
 */
package com.cyrabex.honey.presentation.app;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.cyrabex.honey.presentation.app.dependency.presentation.ApplicationComponent;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ActivityModule;
import com.umeng.analytics.MobclickAgent;

import rx.android.AndroidSubscriptions;
import rx.functions.Action0;

import timber.log.Timber;

public class HoneyActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires HoneyApplication.onCreate to have built the component, since
        // getApplicationComponent returns that field as is.
        getApplicationComponent().inject(this);
        getSupportActionBar().hide();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Matched by the onPause report below, so each resume has a paired pause.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {

            }
        });
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((HoneyApplication) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // Each call builds a new ActivityModule bound to this activity.
        return new ActivityModule(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // freeMemory is cast to int, then divided by 1024 twice, giving whole megabytes: 5,242,880
        // bytes logs 5.
        Timber.i("----------内存耗尽警告-------" + (int) Runtime.getRuntime().freeMemory() / 1024/1024);
    }
}
