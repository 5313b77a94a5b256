/*
 * Shows one user's profile through SingleFragmentActivity, picking the fragment by comparing the
 * userId intent extra with the signed-in user id held in AppConfigDataEngine.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.view.fragment.MineFragment;
import com.cyrabex.honey.presentation.view.fragment.PersonFragment;

public class PersonalActivity extends SingleFragmentActivity implements
        SingleFragmentActivity.ChildFragmentManager {

    private int userId;
    private HoneyFragment honeyFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Reads the extra before super.onCreate, so userId is already set if the superclass builds
        // the fragment while creating.
        initIntent();
        super.onCreate(savedInstanceState);
    }

    /**
     * A missing extra gives 0. When the ids match, for example both 42, the own-profile
     * MineFragment is used; otherwise PersonFragment.newInstance(userId) is used.
     */
    @Override protected Fragment createFragment() {
        if (userId == HoneyApplication.getAppConfigDataEngine().getUserId()){
            honeyFragment = new MineFragment();
        } else {
            honeyFragment = PersonFragment.newInstance(userId);
        }

        return honeyFragment;
    }

    @Override protected void onResume() {
        super.onResume();
    }

    private void initIntent() {
        userId = getIntent().getIntExtra("userId", 0);
    }

    @Override public void changeFragment(Fragment fragment, boolean isAddBackStack) {}

    @Override public void closeActivity() {
        finish();
    }
}
