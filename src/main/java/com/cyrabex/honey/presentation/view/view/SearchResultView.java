/*
 * Declares a search result screen that hands back the query text through getSearchContent. It
 * receives FeedViewModel lists, an empty state with a message that hideEmptyView clears, and
 * loading, refresh and more-progress indicators.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.List;

public interface SearchResultView extends HoneyView {

    void setAdapterData(List<FeedViewModel> feedViewModels);

    void showEmptyView(String msg);

    void hideEmptyView();

    void showLoading();

    void hideLoading();

    void onMessage(String msg);

    void stopRefresh();

    void showMoreProgress();

    void hideMoreProgress();

    String getSearchContent();

    Context getContext();
}
