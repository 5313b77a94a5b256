package com.cyrabex.honey.presentation.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import org.simple.eventbus.EventBus;

/**
 * Base fragment that injects the subclass's views once its view exists and keeps the fragment
 * registered on the default EventBus from onCreate to onDestroy, so its subscribers also receive
 * while the fragment is hidden or stopped.
 */
public class HoneyFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Subclasses call this first, then use their injected views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The injected views are null from here on.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
