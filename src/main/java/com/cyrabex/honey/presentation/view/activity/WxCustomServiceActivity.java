/*
 * Hosts a WxCustomServiceFragment as the only fragment of its screen and lets that fragment close
 * the activity, while requests to swap in another fragment are ignored.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.support.v4.app.Fragment;

import com.cyrabex.honey.presentation.view.fragment.WxCustomServiceFragment;

public class WxCustomServiceActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    @Override
    protected Fragment createFragment() {
        return new WxCustomServiceFragment();
    }

    @Override
    public void changeFragment(Fragment fragment, boolean isAddBackStack) {

    }

    @Override
    public void closeActivity() {
        finish();
    }
}
