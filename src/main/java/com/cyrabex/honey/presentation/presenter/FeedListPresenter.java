/*
 * Presenter contract for a FeedListView: it loads and reloads the feed list, handles item taps by
 * position, and refreshes local list data, optionally from a given adapter list.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.FeedListView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.List;

public interface FeedListPresenter extends Presenter<FeedListView> {

    void loadFeedList();

    void reloadFeedList();

    void clickItem(int position);

    void refreshLocalListData();

    void refreshLocalListData(List<FeedViewModel> adapterDataList);

}
