/*
 * Inflates the customer service layout in onCreateView, then in onViewCreated wires the back view
 * to ask the host to close through the ChildFragmentManager interface, so the fragment never
 * depends on a concrete activity class.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.view.activity.SingleFragmentActivity;

/**
 * WeChat customer service page: a line of text and a back control that closes the host.
 */
public class WxCustomServiceFragment extends HoneyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        return inflater.inflate(R.layout.fragment_wx_custom_service, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host without the interface makes the tap do nothing, and a detached fragment's
                // null activity also fails instanceof, so a late tap is ignored.
                if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
                    ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
                }
            }
        });
    }
}
