/*
 * Presenter contract for a SearchResultView: it pages more feeds, reloads the list, handles item
 * taps by position and replaces the local list with given view models.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.SearchResultView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.util.List;

public interface SearchResultPresenter extends Presenter<SearchResultView> {

    void loadMoreFeeds();

    void reloadFeedList();

    void clickItem(int position);

    void refreshLocalList(List<FeedViewModel> viewModels);
}
