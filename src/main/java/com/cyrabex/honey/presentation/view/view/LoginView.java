/*
 * Declares the login screen's outcomes: open home, open tag choosing with a sex value, or show a
 * sex chooser, alongside loading and messages.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyView;

public interface LoginView extends HoneyView {

    void showLoading();

    void hideLoading();

    void OnMessage(String msg);

    void startHomeActivity();

    void startTagChooseActivity(int sex);

    void showChooseSexView();

    Context getContext();

}
