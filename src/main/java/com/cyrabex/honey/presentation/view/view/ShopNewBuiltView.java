/*
 * Declares a shop creation screen that takes built tag views, toggles loading and a name-input
 * tip, calls closeSoftKey, and reports either success or an error message.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;
import android.view.View;

import com.cyrabex.honey.presentation.app.HoneyView;

import java.util.List;

public interface ShopNewBuiltView extends HoneyView {

    void setTagsView(List<View> views);

    void showLoading();

    void hideLoading();

    Context getContext();

    void createShopSuccess();

    void closeSoftKey();

    void showInputShopNameTip();

    void hideInputShopNameTip();

    void showErrorMsg(String msg);
}
