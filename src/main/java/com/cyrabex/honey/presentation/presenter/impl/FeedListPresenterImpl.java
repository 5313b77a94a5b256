/*
 * Loads the home feed in pages and keeps the loaded items in one list that the view shows.
 * reloadFeedList fetches the first page, replacing the list and resetting the paging cursor
 * bottomId to the last item's id. loadFeedList appends the page that follows that cursor, and
 * isLoadingMore blocks overlapping calls. Opening an item caches the whole list under listCacheKey
 * and hands it to FeedDetailListActivity; refreshLocalListData later reads that cache back, and
 * onStop clears it and cancels the latest request.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetFeedListInteractor;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.presentation.presenter.FeedListPresenter;
import com.cyrabex.honey.presentation.utils.DataCacheUtils;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.listener.SimpleOnErrorAction;
import com.cyrabex.honey.presentation.view.view.FeedListView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class FeedListPresenterImpl implements FeedListPresenter {

    private GetFeedListInteractor mFeedInteractor;
    private FeedListView mView;
    private List<FeedViewModel> feedViewModels;
    /**
     * True while a load-more request runs. It is cleared on both success and error, so a later
     * call can load again.
     */
    private boolean isLoadingMore = false;
    /**
     * Id of the last loaded item, sent to loadMore as the paging cursor; it is 0 once a reload
     * starts.
     */
    private int bottomId;
    private Subscription subscription;
    //首页刷新feed流的缓存key值
    private String listCacheKey = "tag_cache_feed_list";

    public FeedListPresenterImpl(GetFeedListInteractor interactor) {
        this.mFeedInteractor = interactor;
        feedViewModels = new ArrayList<>();
    }

    @Override
    public void setView(FeedListView view) {
        mView = view;

    }

    @Override
    public void onCreate() {
        mView.showLoading();
        reloadFeedList();
    }

    @Override
    public void onStop() {
        Timber.i("--------onStop---------");
        // After this, refreshLocalListData finds no cached list until clickItem caches it again.
        DataCacheUtils.removeFeedList(listCacheKey);
        // The latest request, the one the field holds, no longer reaches the view.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void reloadFeedList() {
        bottomId = 0;

        // toList gathers every emitted model into one list, so the view is refreshed once per
        // reload. An empty result clears the list and leaves bottomId at 0.
        subscription = mFeedInteractor.reload().map(new Func1<FeedModel, FeedViewModel>() {
            @Override
            public FeedViewModel call(FeedModel model) {
                return new FeedViewModel(model);
            }
        }).toList().subscribe(new Action1<List<FeedViewModel>>() {
            @Override
            public void call(List<FeedViewModel> feedViewModelList) {
                feedViewModels.clear();
                feedViewModels.addAll(feedViewModelList);
                mView.refreshList(feedViewModelList);
                mView.stopRefresh();
                mView.hideLoading();
                if (!feedViewModelList.isEmpty()) {
                    // For example, ids 30, 27, 21 leave bottomId at 21, which the next
                    // loadFeedList sends.
                    bottomId = feedViewModelList.get(feedViewModelList.size() - 1).getId();
                }
            }
        }, new SimpleOnErrorAction(mView));


    }

    @Override
    public void loadFeedList() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            mView.showMoreProgress();
            subscription = mFeedInteractor.loadMore(bottomId).map(new Func1<FeedModel, FeedViewModel>() {
                @Override
                public FeedViewModel call(FeedModel model) {
                    return new FeedViewModel(model);
                }
            }).toList().subscribe(new Action1<List<FeedViewModel>>() {
                @Override
                public void call(List<FeedViewModel> feedViewModelList) {
                    // An empty page shows "no more data" when items are already listed, or a hint
                    // to search when the feed has none at all.
                    if (feedViewModelList.size() != 0) {
                        feedViewModels.addAll(feedViewModelList);
                        mView.loadMoreList(feedViewModelList);
                        bottomId = feedViewModelList.get(feedViewModelList.size() - 1).getId();
                    } else {
                        if (feedViewModels.size() != 0) {
                            mView.onError("没有更多数据了！");
                        } else {
                            mView.onError("没找到喜欢的商品？ 去搜索栏搜一下吧！");
                        }
                    }
                    mView.hideMoreProgress();
                    isLoadingMore = false;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // An error that is not a RequestException shows nothing but still hides the
                    // progress and releases the guard.
                    if (throwable instanceof RequestException) {
                        mView.onError(((RequestException) throwable).getErrorMsg());
                    }
                    mView.hideMoreProgress();
                    isLoadingMore = false;
                }
            });
        }
    }

    @Override
    public void clickItem(int postion) {
        // The list is both cached under listCacheKey and put into the intent, together with the
        // clicked position and the reload event tag for the detail screen.
        DataCacheUtils.setFeedList(listCacheKey, feedViewModels);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("event_reload_tag", "tag_feed_refresh_feed_list");
        // The cast holds because feedViewModels is the ArrayList made in the constructor.
        bundle.putSerializable("feed_view_model_list", (Serializable) feedViewModels);
        bundle.putInt("show_position", postion);
        intent.setClass(mView.getParentActivity(), FeedDetailListActivity.class);
        intent.putExtras(bundle);
        mView.getParentActivity().startActivity(intent);
    }


    @Override
    public void refreshLocalListData() {
        Timber.i("listCacheKey------->" + listCacheKey);
        if (DataCacheUtils.isKeyExist(listCacheKey)) {
            feedViewModels.clear();
            List<FeedViewModel> feedViewModelList = DataCacheUtils.getFeedList(listCacheKey);
            Timber.i("---------首页刷新feed流  ----大小0-----" + feedViewModelList.size());
            feedViewModels.addAll(feedViewModelList);
            Timber.i("---------首页刷新feed流  ----大小-----" + feedViewModels.size());
            mView.refreshList(feedViewModels);
        }


    }

    /**
     * Takes the view's own list as the new content and redraws from it.
     */
    @Override
    public void refreshLocalListData(List<FeedViewModel> adapterDataList) {
        feedViewModels.clear();
        feedViewModels.addAll(adapterDataList);
        mView.refreshList(feedViewModels);
    }
}
