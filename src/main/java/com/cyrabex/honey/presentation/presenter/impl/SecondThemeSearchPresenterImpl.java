/*
 * Loads and pages the ShopModel list for a selected theme, caches each theme's list, and lets the
 * user follow or unfollow single items. onGalleryItemSelected switches theme and either shows a
 * cached list or reloads. reloadCombList and loadMoreCombList both go through getCombListByTheme,
 * whose subscriber appends each page to shopModelList and stores that list in the cache under
 * currentThemeId. onScrolled asks for more when the last item is fully visible and the user
 * scrolls down. onCreate must run before any request, because it builds the cache and
 * compositeSubscription. onStop cancels every request and drops the cache and the list, so the
 * presenter needs onCreate again after it.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetShopListByThemeIdInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.presenter.SecondThemeSearchPresenter;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.view.SecondThemeSearchView;
import com.cyrabex.honey.presentation.view.widget.RecyclerViewHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SecondThemeSearchPresenterImpl implements SecondThemeSearchPresenter, RecyclerViewHeader.OnScrollListener {

    private GetShopListByThemeIdInteractor getShopListByThemeIdInteractor;
    private ShopSocialInteractor shopSocialInteractor;
    private SecondThemeSearchView view;

    /**
     * Theme whose list is on screen. The page subscriber caches results under this value, and
     * scrolling loads more for it.
     */
    private int currentThemeId;
    /**
     * Index of the first item requested: 0 on reload, otherwise the count already loaded. onNext
     * also reads it to tell a first page from a later one.
     */
    private int offSet;
    private int pageSize = 10;
    /**
     * The list shown for the current theme. The cache stores this same object, so appending to it
     * also updates the cached entry.
     */
    private List<ShopModel> shopModelList;
    private boolean isLoadingMore = false;
    /**
     * Maps a theme id to the list loaded for it. It exists only between onCreate and onStop.
     */
    private HashMap<Integer, List<ShopModel>> shopListCache;
    private Subscription shopListSubscription;

    /**
     * Holds every request this presenter starts, so onStop can cancel them all together.
     */
    private CompositeSubscription compositeSubscription;

    public SecondThemeSearchPresenterImpl(GetShopListByThemeIdInteractor getShopListByThemeIdInteractor,
                                          ShopSocialInteractor shopSocialInteractor) {
        this.getShopListByThemeIdInteractor = getShopListByThemeIdInteractor;
        this.shopSocialInteractor = shopSocialInteractor;
    }

    @Override
    public void onCreate() {
        shopListCache = new HashMap<>();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {
        // After unsubscribe, a CompositeSubscription unsubscribes anything added to it
        // immediately. It is therefore discarded here, and onCreate builds a new one.
        compositeSubscription.unsubscribe();
        compositeSubscription = null;
        shopListCache.clear();
        shopListCache = null;
        shopModelList = null;
    }

    @Override
    public void setView(SecondThemeSearchView view) {
        this.view = view;
    }

    @Override
    public void onCombListItemClicked(int position) {
        Intent intent = new Intent();
        // Position indexes shopModelList directly, so it has to match the order the view shows for
        // the current theme.
        intent.putExtra("userId", shopModelList.get(position).getOwner().getId());
        intent.putExtra("combId", shopModelList.get(position).getId());
        intent.setClass(view.getContext(), ShopDetailsActivity.class);
        view.getContext().startActivity(intent);
    }

    @Override
    public void onFollowOneComb(final int position) {
        // The interactor keeps the target id as state, so the id is set just before each follow or
        // unfollow request.
        shopSocialInteractor.combId(shopModelList.get(position).getId());
        Subscription subscription = shopSocialInteractor
                .followOneShop()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // On success, the local item is marked followed (1) and the list is
                        // redrawn, and a feed reload event is posted. The follower count is raised
                        // by one only when the result is true.
                        shopModelList.get(position).setIsFollowed(1);
                        view.setCombListData(shopModelList);
                        EventBus.getDefault().post(true, "tag_feed_reload_feed_list");
                        if(aBoolean) {
                            EventBus.getDefault().post(1, "tag_follower_count_changed");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(throwable instanceof RequestException) {
                            view.onMessage(((RequestException) throwable).getErrorMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void onUnfolliwOneComb(final int position) {
        shopSocialInteractor.combId(shopModelList.get(position).getId());
        Subscription subscription = shopSocialInteractor
                .unfollowOneShop()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Mirrors the follow path: the item is marked 0, and -1 is posted to the
                        // follower count only when the result is true.
                        shopModelList.get(position).setIsFollowed(0);
                        view.setCombListData(shopModelList);
                        EventBus.getDefault().post(true, "tag_feed_reload_feed_list");
                        if (aBoolean) {
                            EventBus.getDefault().post(-1, "tag_follower_count_changed");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(throwable instanceof RequestException) {
                            view.onMessage(((RequestException) throwable).getErrorMsg());
                        }
                        throwable.printStackTrace();
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void reloadCombList(int themeId) {
        // Theme id 0 is refused: the refresh indicator is stopped and a message is shown, with no
        // request.
        if (themeId != 0) {
            shopModelList = null;
            // A new list is created rather than clearing the old one, so the list still cached for
            // this theme is not emptied. The first page of the new load then replaces that cache
            // entry.
            shopModelList = new ArrayList<>();
            offSet = 0;
            getCombListByTheme(themeId);
            view.showLoading();
        } else {
            view.stopRefresh();
            view.onMessage("场景Id不能为0！");
        }
    }

    @Override
    public void loadMoreCombList(int themeId) {
        // isLoadingMore is set only here. It is cleared when a later page arrives, on error, or on
        // a theme switch. A first-page request never sets it.
        if (!isLoadingMore) {
            isLoadingMore = true;
            view.showLoadingMore();
            // With 20 items loaded, the next request asks for offset 20 with pageSize 10.
            offSet = shopModelList.size();
            getCombListByTheme(themeId);
        }
    }

    @Override
    public void onGalleryItemSelected(int themeId) {
        // currentThemeId has to be set before loading, because onNext caches the result under
        // currentThemeId, not under the themeId that was requested. A page still pending for the
        // previous theme is dropped, so it is neither added to nor cached under this one.
        currentThemeId = themeId;
        compositeSubscription.remove(shopListSubscription);
        isLoadingMore = false;
        // A cached theme shows its stored list without any request, so going back to a theme keeps
        // every page already loaded for it.
        if (shopListCache.containsKey(themeId)) {
            shopModelList = shopListCache.get(themeId);
            view.setCombListData(shopModelList);
        } else {
            reloadCombList(themeId);
        }
    }

    @Override
    public void itemFollowedStateChanged(int position, int followState) {
        // Skipped when the list is null, as it is after onStop.
        if (shopModelList != null) {
            shopModelList.get(position).setIsFollowed(followState);
            view.setCombListData(shopModelList);
        }
    }

    private void getCombListByTheme(int themeId) {
        // The count of loaded items is what gets passed as offSet.
        getShopListByThemeIdInteractor
                .themeId(themeId)
                .offSet(offSet)
                .pageSize(pageSize);
        shopListSubscription = Observable.create(getShopListByThemeIdInteractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getShopModelListSubscriber());
        compositeSubscription.add(shopListSubscription);
    }

    private Subscriber<List<ShopModel>> getShopModelListSubscriber() {
        return new Subscriber<List<ShopModel>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
                view.hideLoadingMore();
                view.stopRefresh();
            }

            @Override
            public void onError(Throwable e) {
                isLoadingMore = false;
                view.hideLoading();
                view.stopRefresh();
                view.hideLoadingMore();
                if (e instanceof RequestException) {
                    view.onMessage(((RequestException) e).getErrorMsg());
                }
                // On error the list held so far is shown again, so a failed load-more leaves the
                // earlier pages visible.
                view.setCombListData(shopModelList);
            }

            @Override
            public void onNext(List<ShopModel> shopModels) {
                // offSet 0 marks a first page, which only shows a message when empty. Later pages
                // clear isLoadingMore, record the analytics event, and show an end-of-list message
                // when empty.
                if (offSet == 0) {
                    if (shopModels.size() == 0) {
                        view.onMessage("该场景下，没有清单！");
                    }
                } else {
                    MobclickAgent.onEvent(view.getContext(), "search_cat_comb_slideup");
                    isLoadingMore = false;
                    if (shopModels.size() == 0) {
                        view.onMessage("没有更多清单了！");
                    }
                }
                Timber.i("场景下清单数据---->" + shopModels.size());

                // Pages are appended even when empty, so the view and the cache are always
                // refreshed. The cached value is this same list object, and putting it binds it to
                // currentThemeId.
                shopModelList.addAll(shopModels);
                view.setCombListData(shopModelList);
                shopListCache.put(currentThemeId, shopModelList);
            }
        };
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is enabled only while the first item is fully visible, or while no item
        // is, in which case RecyclerView reports -1.
        view.getRefreshLayout().setEnabled(view.getLayoutManager().findFirstCompletelyVisibleItemPosition() <= 0);
        // With 10 items loaded, a last fully visible position of 9 plus one equals 10, so a
        // downward scroll (dy > 0) asks for the next page. loadMoreCombList ignores the call if a
        // page is already pending.
        if (view.getLayoutManager().findLastCompletelyVisibleItemPosition() + 1 == shopModelList.size()) {
            if (dy > 0) {
                loadMoreCombList(currentThemeId);
            }
        }
    }
}
