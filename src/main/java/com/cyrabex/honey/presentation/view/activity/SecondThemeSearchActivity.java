/*
 * Hosts a SecondThemeSearchFragment built from the list of TagModel objects passed in the intent
 * under KEY_TAG_MODELS.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.view.fragment.SecondThemeSearchFragment;

import java.util.List;

/*
  SecondThemeSearchActivity 显示主题tag界面
 */
public class SecondThemeSearchActivity extends SingleFragmentActivity implements
        SingleFragmentActivity.ChildFragmentManager {

    /**
     * Intent extra key that callers use to pass the serializable tag list.
     */
    public static String KEY_TAG_MODELS = "key_intent_tag_models";
    private List<TagModel> tagModels;


    @Override protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so tagModels is set if the superclass builds the fragment
        // while creating; a missing extra leaves it null.
        tagModels = (List<TagModel>) getIntent().getSerializableExtra(KEY_TAG_MODELS);
        super.onCreate(savedInstanceState);
    }

    @Override protected Fragment createFragment() {
        return SecondThemeSearchFragment.newInstance(tagModels);
    }

    @Override public void changeFragment(Fragment fragment, boolean isAddBackStack) {

    }

    @Override public void closeActivity() {
        finish();
    }
}
