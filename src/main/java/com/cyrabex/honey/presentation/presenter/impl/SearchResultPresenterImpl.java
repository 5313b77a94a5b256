/*
 * Runs a paged keyword search of feeds and keeps the accumulated results for the view.
 * reloadFeedList starts over from offset 0, and loadMoreFeeds asks for the next page starting at
 * the number of results already held. Both go through requestData, which configures the interactor
 * and subscribes to it only when no request is outstanding. Each page is mapped to FeedViewModel
 * objects, appended to feedViewModels and pushed to the view. Clicking an item hands the whole
 * list and the tapped position to the detail screen. setView must come before any other call,
 * since every method reaches the view.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetSearchFeedListInteractor;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.presentation.presenter.SearchResultPresenter;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.view.SearchResultView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearchResultPresenterImpl implements SearchResultPresenter {

    /**
     * Start index of the page being requested: 0 on reload, otherwise the number of results
     * already held, so after two full pages of 10 it is 20.
     */
    private int offSet = 0;
    private int pageSize = 10;
    private SearchResultView searchResultView;
    private Subscription subscription;
    /**
     * All results loaded so far for the current search. This same list object is what the adapter
     * receives.
     */
    private List<FeedViewModel> feedViewModels = new ArrayList<>();
    /**
     * True while any request is outstanding, including a first page. requestData checks it before
     * subscribing.
     */
    private boolean isLoadingMore = false;
    private GetSearchFeedListInteractor getSearchFeedListInteractor;


    public SearchResultPresenterImpl(GetSearchFeedListInteractor getSearchFeedListInteractor) {
        this.getSearchFeedListInteractor = getSearchFeedListInteractor;
    }

    @Override
    public void onCreate() {
        searchResultView.showLoading();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setView(SearchResultView view) {
        this.searchResultView = view;
    }

    @Override
    public void reloadFeedList() {
        searchResultView.showLoading();
        offSet = 0;
        feedViewModels.clear();
        // A load-more still in flight is dropped, so its page is not added to the new results and
        // the reload is not refused for it.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        isLoadingMore = false;
        requestData(searchResultView.getSearchContent(), offSet, pageSize);
    }

    @Override
    public void loadMoreFeeds() {
        searchResultView.showMoreProgress();
        // The next page starts right after the items actually held. If a page came back with only
        // 7 items, the next request starts at 7, not 10.
        offSet = feedViewModels.size();
        requestData(searchResultView.getSearchContent(), offSet, pageSize);
    }

    @Override
    public void clickItem(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The detail screen receives this tag, the full result list and the tapped position. The
        // Serializable cast holds because feedViewModels is created as an ArrayList and is never
        // reassigned.
        bundle.putString("event_reload_tag", "search_result_refresh_tag");
        bundle.putSerializable("feed_view_model_list", (Serializable) feedViewModels);
        bundle.putInt("show_position", position);
        intent.setClass(searchResultView.getContext(), FeedDetailListActivity.class);
        intent.putExtras(bundle);
        searchResultView.getContext().startActivity(intent);
    }

    @Override
    public void refreshLocalList(List<FeedViewModel> feedViewModels) {
        // The contents are replaced rather than the reference, so the adapter keeps working on
        // this same list object.
        this.feedViewModels.clear();
        this.feedViewModels.addAll(feedViewModels);
        searchResultView.setAdapterData(this.feedViewModels);
    }

    private void requestData(String searchExtra, int offSet, int pageSize) {
        // A null or empty search text starts no request and only shows an error message to the
        // user.
        if ((searchExtra != null) && !searchExtra.equals("")) {
            getSearchFeedListInteractor
                    .offSet(offSet)
                    .pageSize(pageSize)
                    .searchContent(searchExtra);
            // Only one request runs at a time. While one is in flight, load-more calls are dropped;
            // a reload drops the request in flight first.
            if(!isLoadingMore) {
                // The analytics event is recorded for every request that actually starts,
                // including the first page of a reload.
                MobclickAgent.onEvent(searchResultView.getContext(),"search_honey_slideup");
                isLoadingMore = true;
                // Each FeedModel item is mapped to a FeedViewModel, and toList gathers the whole
                // page, so the view is updated once per request instead of once per item.
                subscription = getSearchFeedListInteractor
                        .request()
                        .map(new Func1<FeedModel, FeedViewModel>() {
                            @Override
                            public FeedViewModel call(FeedModel feedModel) {
                                return new FeedViewModel(feedModel);
                            }
                        })
                        .toList()
                        .subscribe(new Action1<List<FeedViewModel>>() {
                            @Override
                            public void call(List<FeedViewModel> feedViewModelList) {
                                // An empty page has two meanings. If results are already shown, it
                                // marks the end of the results and shows a short message. If the
                                // list is empty, as right after a reload cleared it, nothing
                                // matched and the empty view is shown instead.
                                if (feedViewModelList.size() == 0) {
                                    if (feedViewModels.size() != 0) {
                                        searchResultView.onMessage("没有更多数据了！");
                                    } else {
                                        searchResultView.showEmptyView("抱歉，没有找到符合条件的商品！试试其他关键词吧！");
                                    }
                                } else {
                                    feedViewModels.addAll(feedViewModelList);
                                    searchResultView.setAdapterData(feedViewModels);
                                    searchResultView.hideEmptyView();
                                }
                                // Every outcome clears the flag and all three progress indicators,
                                // so the next reload or load-more is allowed to start.
                                isLoadingMore = false;
                                searchResultView.hideMoreProgress();
                                searchResultView.stopRefresh();
                                searchResultView.hideLoading();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable instanceof RequestException) {
                                    searchResultView.onMessage(((RequestException) throwable).getErrorMsg());
                                }
                                isLoadingMore = false;
                                searchResultView.hideMoreProgress();
                                searchResultView.stopRefresh();
                                searchResultView.hideLoading();
                            }
                        });
            }
        } else {
            searchResultView.onMessage("搜索内容错误，请返回重试！");
        }
    }
}
