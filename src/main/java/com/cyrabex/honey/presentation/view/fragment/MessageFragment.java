package com.cyrabex.honey.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.app.HoneyFragment;

/**
 * Messages tab of HomeActivity. There is no message source yet, so it only says that there are no
 * messages.
 */
public class MessageFragment extends HoneyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, null);
    }
}
