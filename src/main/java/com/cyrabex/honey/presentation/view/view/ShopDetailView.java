/*
 * Declares a shop detail screen whose header arrives as one ShopDetailHeaderViewModel and whose
 * feed arrives as FeedViewModel lists. refreshShopData replaces the feed, while loadMoreShopData
 * extends it. getCombId and isMyselfComb are read back from the screen rather than pushed to it.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;

import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.listener.ErrorPrompter;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.viewmodel.ShopDetailHeaderViewModel;

import java.util.List;

public interface ShopDetailView extends HoneyView, ErrorPrompter {

    void refreshShopHeaderData(ShopDetailHeaderViewModel viewModel);

    void refreshShopData(List<FeedViewModel> result);

    void loadMoreShopData(List<FeedViewModel> result);

    void stopRefresh();

    void showLoading();

    void hideLoading();

    /**
     * The empty state carries a tip text, and hideEmptyView removes it.
     */
    void showEmptyView(String tip);

    void hideEmptyView();

    void onMessage(String msg);

    void showLoadingMore();

    void hideLoadingMore();

    Context getContext();

    int getCombId();

    boolean isMyselfComb();
}
