/*
 * Declares a shop search screen that exposes its own LinearLayoutManager and SwipeRefreshLayout,
 * so callers get the widgets themselves rather than only setters. It receives ShopModel lists,
 * with separate indicators for the first load and for loading more.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.app.HoneyView;

import java.util.List;

public interface SecondThemeSearchView extends HoneyView {

    LinearLayoutManager getLayoutManager();

    SwipeRefreshLayout getRefreshLayout();

    void setCombListData(List<ShopModel> combDatas);

    void showLoading();

    void hideLoading();

    void showLoadingMore();

    void hideLoadingMore();

    void onMessage(String msg);

    void stopRefresh();

    Context getContext();
}
