package com.cyrabex.honey.presentation.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyActivity;

/**
 * Activity showing one fragment at a time in R.id.fl_fragment_container. The first one comes from
 * createFragment, which runs inside onCreate.
 */
public abstract class SingleFragmentActivity extends HoneyActivity {

    private Fragment currentFragment;

    /**
     * Implemented by hosts that let their fragments switch the shown fragment or close the screen.
     */
    public interface ChildFragmentManager {
        void changeFragment(Fragment fragment, boolean isAddBackStack);

        void closeActivity();
    }

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            showFragment(createFragment(), false);
        }
    }

    /**
     * Adds the fragment and hides the one shown before. The hidden fragment is not removed, so it
     * keeps its state and stays registered for its events.
     */
    protected void showFragment(Fragment fragment, boolean isAddBackStack) {
        if (currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.add(R.id.fl_fragment_container, fragment);
        if (isAddBackStack) {
            transaction.addToBackStack(null);
        }
        // A network result may switch the fragment while another activity is in front (e.g. after
        // the WeChat callback), i.e. after onSaveInstanceState.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
