/*
 * Hosts a CommonWebFragment for the URL taken from the intent extra "url", and finishes itself
 * when the fragment calls onClose.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.honey.presentation.view.fragment.CommonWebFragment;

import timber.log.Timber;

public class CommenWebViewActivity extends SingleFragmentActivity implements CommonWebFragment.CommonWenFragmenOperate {

    private CommonWebFragment commonWebFragment;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The url is read before super.onCreate, so it is already set if the base class calls
        // createFragment during its own onCreate.
        url = getIntent().getStringExtra("url");
        Timber.i("跳转链接------->" + url);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        // url is null here when the intent has no "url" extra.
        commonWebFragment = CommonWebFragment.newInstance(url);
        return commonWebFragment;
    }

    @Override
    public void onClose() {
        finish();
    }
}
