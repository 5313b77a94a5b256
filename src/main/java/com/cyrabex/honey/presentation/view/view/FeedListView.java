/*
 * Declares a feed list screen with two data paths: refreshList for a fresh result and loadMoreList
 * for a further page. Each path has its own indicator pair (loading or more progress), and
 * refreshing can be started and stopped separately.
 */
package com.cyrabex.honey.presentation.view.view;

import android.app.Activity;
import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.listener.ErrorPrompter;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.List;

public interface FeedListView extends HoneyView, ErrorPrompter {

    Context getContext();

    void showLoading();

    void hideLoading();

    Activity getParentActivity();

    void showMoreProgress();

    void hideMoreProgress();

    void refreshList(List<FeedViewModel> result);

    void loadMoreList(List<FeedViewModel> result);

    void stopRefresh();

    void startRefresh();

    void onError(String message);
}
