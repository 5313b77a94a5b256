package com.cyrabex.honey.presentation.view.view;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyView;

/**
 * Implementers must use the capitalised OnMessage name exactly as declared.
 */
public interface LoginView extends HoneyView {

    void showLoading();

    void hideLoading();

    void OnMessage(String msg);

    void startHomeActivity();

    void startTagChooseActivity(int sex);

    void showChooseSexView();

    Context getContext();

}
