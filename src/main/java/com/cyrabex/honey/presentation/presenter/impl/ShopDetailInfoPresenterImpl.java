/*
 * Drives the shop detail screen: it loads the shop header and a paged list of the shop's products
 * through interactors, and pushes the results to the view. Each product is wrapped as a feed view
 * model. It also handles following, unfollowing, sharing and copying the shop link. onCreate calls
 * refresh, which requests the header and the first page at offset 0; loadMoreFeed requests the
 * next page at an offset equal to the number of items already held. feedViewModels is the shared
 * state: a reload replaces its contents, a load-more appends to it, and clickItem places it in the
 * application cache under cacheListKey for the detail list screen. setView must run before
 * onCreate, since every path reads shopDetailView.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetProductListFromShopInteractor;
import com.cyrabex.honey.domain.interactor.GetShopDetailInteractor;
import com.cyrabex.honey.domain.interactor.ShopSocialInteractor;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.model.ProductModel;
import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.presenter.ShopDetailInfoPresenter;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.share.CommonShareUtil;
import com.cyrabex.honey.presentation.view.view.ShopDetailView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.viewmodel.ShopDetailHeaderViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ShopDetailInfoPresenterImpl implements ShopDetailInfoPresenter {
    private ShopDetailView shopDetailView;
    private GetShopDetailInteractor getShopDetailInteractor;
    private GetProductListFromShopInteractor getProductListFromShopInteractor;
    private ShopSocialInteractor shopSocialInteractor;

    /**
     * The single list of loaded items. Its size is the offset of the next page, the same instance
     * is handed to the view and the cache, and onStop sets it to null.
     */
    private List<FeedViewModel> feedViewModels = new ArrayList<>();
    /**
     * Last shop model received from the header request. The follow and unfollow callbacks change
     * it in place and rebuild the header from it, so they rely on the header having loaded first.
     */
    private ShopModel shopData;

    /**
     * Stays null until the first header arrives; every share method and copyLink returns early
     * while it is null.
     */
    private ShopDetailHeaderViewModel shopDetailHeaderViewModel = null;

    /**
     * Holds whichever list or social request was started last; each new request overwrites it.
     */
    private Subscription subscription;
    /** Picasso holds a target only weakly, so the one of the pending share is kept here. */
    private Target shareTarget;

    /**
     * Page size: each product request asks for 10 items.
     */
    private int lenght = 10;
    /**
     * Start index of the requested page: 0 on refresh, the current list size on load-more.
     */
    private int offSet;
    /**
     * Lets only one load-more request run at a time. Load-more success, load-more error and reload
     * error all reset it.
     */
    private boolean isLoadingMore = false;


    /**
     * Cache slot for this presenter's list, taken from the creation time so separate screens use
     * separate keys.
     */
    private long cacheListKey = System.currentTimeMillis();

    public ShopDetailInfoPresenterImpl(GetShopDetailInteractor getShopDetailInteractor, GetProductListFromShopInteractor
            getProductListFromShopInteractor, ShopSocialInteractor shopSocialInteractor) {
        this.getShopDetailInteractor = getShopDetailInteractor;
        this.getProductListFromShopInteractor = getProductListFromShopInteractor;
        this.shopSocialInteractor = shopSocialInteractor;
    }


    @Override
    public void onCreate() {
        // The loading indicator shown here is hidden by the reload callbacks, on success and on
        // error alike.
        shopDetailView.showLoading();
        refresh();
    }

    @Override
    public void onStop() {
        // Drops the list and its cached copy together, so the cache holds nothing for this key
        // after the screen stops.
        feedViewModels = null;
        HoneyApplication.removeFeedList(cacheListKey);
    }

    @Override
    public void setView(ShopDetailView view) {
        this.shopDetailView = view;
    }

    private Subscriber<ShopModel> getShopDetailSubscriber() {
        return new Subscriber<ShopModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RequestException) {
                    // Only RequestException failures reach the user; any other error is dropped
                    // without a message.
                    shopDetailView.onMessage(((RequestException) e).getErrorMsg());
                }
            }

            @Override
            public void onNext(ShopModel shopModel) {
                // Kept so that follow and unfollow can update the follow state and count without
                // another request.
                shopData = shopModel;
                shopDetailHeaderViewModel = new ShopDetailHeaderViewModel(shopData);
                shopDetailView.refreshShopHeaderData(shopDetailHeaderViewModel);
            }
        };
    }

    @Override
    public void onResume() {
        // The key exists only after clickItem has cached the list, so this branch runs when
        // returning from the detail list screen; it re-shows the shared list and re-fetches the
        // header.
        if (HoneyApplication.isKeyExist(cacheListKey)) {
            Timber.i("刷新cacheListKey------>"+cacheListKey);
            shopDetailView.refreshShopData(feedViewModels);
            getShopDetailInfo(shopDetailView.getCombId());
        }
    }

    @Override
    public void getShopDetailInfo(int combId) {
        // The shop id is set on the interactor before Observable.create, so it must be set again
        // on every call. The work runs on an io thread and the result is delivered on the main
        // thread.
        getShopDetailInteractor.combId(combId);
        Observable.create(getShopDetailInteractor).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getShopDetailSubscriber());
    }

    @Override
    public void loadMoreFeed() {
        shopDetailView.showLoadingMore();
        // Example: after a first page of 10 items the offset is 10, so the request asks for items
        // 10 to 19.
        offSet = feedViewModels.size();
        loadMoreProductList(shopDetailView.getCombId(), offSet, lenght);
    }


    @Override
    public void refresh() {
        offSet = 0;
        getShopDetailInfo(shopDetailView.getCombId());
        reloadProductList(shopDetailView.getCombId(), offSet, lenght);
    }

    /**
     * 重新获取清单下的单品列表
     */
    private void reloadProductList(int combId, int offSet, int pageSize) {
        // The setters configure the interactor instance that load-more also uses, so the values
        // from the latest call are the ones request() uses.
        getProductListFromShopInteractor.combId(combId).offSet(offSet).lenght(pageSize);
        // Each product is wrapped first in a FeedModel and then in a FeedViewModel; toList gathers
        // the whole page so the subscriber is called once per request.
        subscription = getProductListFromShopInteractor.request().map(new Func1<ProductModel, FeedViewModel>() {
            @Override
            public FeedViewModel call(ProductModel productModel) {
                FeedModel feedModel = new FeedModel();
                feedModel.setProduct(productModel);
                return new FeedViewModel(feedModel);
            }
        }).toList().subscribe(new Action1<List<FeedViewModel>>() {
            @Override
            public void call(List<FeedViewModel> feedViewModelList) {
                // An empty first page shows the empty view and leaves the old list untouched; the
                // message depends on whether the shop list belongs to the user (isMyselfComb).
                if (feedViewModelList.size() == 0) {
                    if (shopDetailView.isMyselfComb()) {
                        shopDetailView.showEmptyView("木有找到符合主题的商品？去搜索栏找找吧！");
                    } else {
                        shopDetailView.showEmptyView("还没有采集任何商品呢～");
                    }
                } else {
                    // Clearing and refilling keeps the same list instance, so the view and any
                    // cached reference see the new contents.
                    feedViewModels.clear();
                    feedViewModels.addAll(feedViewModelList);
                    shopDetailView.refreshShopData(feedViewModels);
                    shopDetailView.hideEmptyView();
                }
                shopDetailView.stopRefresh();
                shopDetailView.hideLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed reload also clears the load-more flag, so a later loadMoreFeed is not
                // blocked.
                isLoadingMore = false;
                if (throwable instanceof RequestException) {
                    shopDetailView.onError(((RequestException) throwable).getErrorMsg());
                }
                // As on success, the pull-to-refresh and the initial loading indicator stop.
                shopDetailView.stopRefresh();
                shopDetailView.hideLoading();
            }
        });
    }

    private void loadMoreProductList(int combId, int offSet, int pageSize) {
        // If a page is already in flight, the call returns without doing anything.
        if (!isLoadingMore) {
            isLoadingMore = true;
            getProductListFromShopInteractor.combId(combId).offSet(offSet).lenght(pageSize);
            subscription = getProductListFromShopInteractor.request().map(new Func1<ProductModel, FeedViewModel>() {
                @Override
                public FeedViewModel call(ProductModel productModel) {
                    FeedModel feedModel = new FeedModel();
                    feedModel.setProduct(productModel);
                    return new FeedViewModel(feedModel);
                }
            }).toList().subscribe(new Action1<List<FeedViewModel>>() {
                @Override
                public void call(List<FeedViewModel> feedViewModelList) {
                    // An empty page marks the end of the data. A message is shown and the list
                    // stays the same, so a later load-more asks for the same offset again.
                    if (feedViewModelList.size() == 0) {
                        shopDetailView.onMessage("没有更多数据了！");
                    } else {
                        Timber.i("加载更多数据返回------>" + feedViewModelList.size());

                        // The view receives the whole list after the append, not only the new
                        // page.
                        feedViewModels.addAll(feedViewModelList);
                        shopDetailView.loadMoreShopData(feedViewModels);
                    }
                    shopDetailView.hideLoadingMore();
                    isLoadingMore = false;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Clearing the flag here lets the user retry the same page after an error.
                    isLoadingMore = false;
                    if (throwable instanceof RequestException) {
                        shopDetailView.onError(((RequestException) throwable).getErrorMsg());
                    }
                }
            });
        }

    }

    @Override
    public void postFollowShop(int combId) {
        shopSocialInteractor.combId(combId);
        subscription = shopSocialInteractor.followOneShop().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The shop is marked followed on every success. The count rises, and +1 is
                // broadcast, only when the result is true; for example, 5 followers become 6.
                shopData.setIsFollowed(1);
                EventBus.getDefault().post(true, "tag_feed_reload_feed_list");
                if (aBoolean) {
                    EventBus.getDefault().post(1, "tag_follower_count_changed");
                    shopData.setFollowCount(shopData.getFollowCount() + 1);
                }
                shopDetailHeaderViewModel = new ShopDetailHeaderViewModel(shopData);
                shopDetailView.refreshShopHeaderData(shopDetailHeaderViewModel);
                // The follow state event carries 1 after a follow and 0 after an unfollow.
                EventBus.getDefault().post(1, "tag_follow_state_changed");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof RequestException) {
                    shopDetailView.onMessage(((RequestException) throwable).getErrorMsg());
                }
            }
        });
    }

    @Override
    public void postUnfollowShop(int combId) {
        shopSocialInteractor.combId(combId);
        subscription = shopSocialInteractor.unfollowOneShop().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Mirrors postFollowShop: the shop is marked not followed on every success, and
                // the count drops, with -1 broadcast, only when the result is true.
                shopData.setIsFollowed(0);
                EventBus.getDefault().post(true, "tag_feed_reload_feed_list");
                if (aBoolean) {
                    shopData.setFollowCount(shopData.getFollowCount() - 1);
                    EventBus.getDefault().post(-1, "tag_follower_count_changed");
                }
                shopDetailHeaderViewModel = new ShopDetailHeaderViewModel(shopData);
                shopDetailView.refreshShopHeaderData(shopDetailHeaderViewModel);
                EventBus.getDefault().post(0, "tag_follow_state_changed");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof RequestException) {
                    shopDetailView.onMessage(((RequestException) throwable).getErrorMsg());
                }
            }
        });
    }

    @Override
    public void share2WeixinFriend() {
        // Does nothing until the header has loaded, as copyLink.
        if (shopDetailHeaderViewModel == null) {
            return;
        }
        // Loads the share image (the first product's header image, or a default icon when the list
        // is empty) in MICRO size, cropped to 120x120, with a bundled drawable on error. The share
        // itself only starts in onBitmapLoaded.
        Picasso.with(shopDetailView.getContext()).load(ImageUtils.newInstance()
                .generateFormatSizeImageUrl(getShareImageUrl(), ImageUtils.MICRO))
                .resize(120, 120).centerCrop().error(com.cyrabex.honey.R.drawable.icon_bear).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                ShareDataModel shareDataModel = new ShareDataModel();
                // The link is the shop's web page address with the shop id appended. The share
                // text inserts the header's collect count into a fixed sentence; for example, a
                // count of 8 gives that sentence with 8 in it.
                shareDataModel.setClickLink("http://m.shopapp.example/html/shop.html?comb_id=" + shopDetailHeaderViewModel
                        .getShopId());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("这里有").append(shopDetailHeaderViewModel.getCollectCount()).append("个好物，总有一个适合你哦！");
                shareDataModel.setShareString(stringBuilder.toString());
                shareDataModel.setShareTitle(shopDetailHeaderViewModel.getShopName());
                // The loaded bitmap is turned into a byte array, because this share path carries
                // the image data rather than a URL.
                shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                CommonShareUtil shareUtil = CommonShareUtil.getInstance(shopDetailView.getContext(), shareDataModel);
                shareUtil.share2WxFriend();
            }

            // If the image fails to load, nothing is shared.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });

    }

    @Override
    public void share2WinxinMoments() {
        // Same as share2WeixinFriend, except that the shop name is used as both the share text and
        // the title.
        if (shopDetailHeaderViewModel == null) {
            return;
        }
        Picasso.with(shopDetailView.getContext()).load(ImageUtils.newInstance().generateFormatSizeImageUrl
                (getShareImageUrl(), ImageUtils.MICRO)).resize(120, 120).centerCrop().error(com.cyrabex.honey.R.drawable.icon_bear).into
                (shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        ShareDataModel shareDataModel = new ShareDataModel();
                        shareDataModel.setClickLink("http://m.shopapp.example/html/shop.html?comb_id=" + shopDetailHeaderViewModel.getShopId());
                        shareDataModel.setShareString(shopDetailHeaderViewModel.getShopName());
                        shareDataModel.setShareTitle(shopDetailHeaderViewModel.getShopName());
                        shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                        CommonShareUtil shareUtil = CommonShareUtil.getInstance(shopDetailView.getContext(),
                                shareDataModel);
                        shareUtil.share2WxMoments();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    @Override
    public void share2SinaWeibo() {
        if (shopDetailHeaderViewModel == null) {
            return;
        }
        Picasso.with(shopDetailView.getContext()).load(ImageUtils.newInstance()
                .generateFormatSizeImageUrl(getShareImageUrl(), ImageUtils.MICRO))
                .resize(120, 120).centerCrop().error(com.cyrabex.honey.R.drawable.icon_bear).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                ShareDataModel shareDataModel = new ShareDataModel();
                shareDataModel.setClickLink("http://m.shopapp.example/html/shop.html?comb_id=" + shopDetailHeaderViewModel
                        .getShopId());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("这里有").append(shopDetailHeaderViewModel.getCollectCount()).append("个好物，总有一个适合你哦！");
                shareDataModel.setShareString(stringBuilder.toString());
                // For Weibo the title is the shop name, a comma, and then the same collect-count
                // sentence used as the text.
                shareDataModel.setShareTitle(shopDetailHeaderViewModel.getShopName() + "," + stringBuilder.toString());
                shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                CommonShareUtil shareUtil = CommonShareUtil.getInstance(shopDetailView.getContext(), shareDataModel
                );
                shareUtil.share2SinaWeibo();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    @Override
    public void share2QQFriend() {
        if (shopDetailHeaderViewModel == null) {
            return;
        }
        // The QQ variants pass the image URL instead of a bitmap, so no image is loaded and the
        // share starts right away.
        ShareDataModel shareDataModel = new ShareDataModel();

        shareDataModel.setClickLink("http://m.shopapp.example/html/shop.html?comb_id=" + shopDetailHeaderViewModel
                .getShopId());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("这里有").append(shopDetailHeaderViewModel.getCollectCount()).append("个好物，总有一个适合你哦！");
        shareDataModel.setShareString(stringBuilder.toString());
        shareDataModel.setShareTitle(shopDetailHeaderViewModel.getShopName());
        shareDataModel.setImageUrl(getShareImageUrl());
        CommonShareUtil shareUtil = CommonShareUtil.getInstance(shopDetailView.getContext(), shareDataModel
        );
        shareUtil.share2QQFriend();
    }

    @Override
    public void share2QQZone() {
        if (shopDetailHeaderViewModel == null) {
            return;
        }
        ShareDataModel shareDataModel = new ShareDataModel();

        shareDataModel.setClickLink("http://m.shopapp.example/html/shop.html?comb_id=" + shopDetailHeaderViewModel
                .getShopId());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("这里有").append(shopDetailHeaderViewModel.getCollectCount()).append("个好物，总有一个适合你哦！");
        shareDataModel.setShareString(stringBuilder.toString());
        shareDataModel.setShareTitle(shopDetailHeaderViewModel.getShopName());
        shareDataModel.setImageUrl(getShareImageUrl());
        CommonShareUtil shareUtil = CommonShareUtil.getInstance(shopDetailView.getContext(), shareDataModel
        );
        shareUtil.share2QQZone();
    }

    @Override
    public void copyLink() {
        // Before the header has loaded nothing is copied and no message is shown.
        if (shopDetailHeaderViewModel != null) {
            String url = "http://m.shopapp.example/html/shop.html?comb_id=" + shopDetailHeaderViewModel.getShopId();
            Utils.saveClipBoard(shopDetailView.getContext(), url);
            shopDetailView.onMessage("复制链接成功！");
        }
    }

    @Override
    public void clickItem(int position) {

        // Caches the current list under cacheListKey before launching. The detail list screen
        // receives the key, the tapped position and the reload event tag in the extras, and on
        // return onResume finds the key present.
        HoneyApplication.setFeedList(cacheListKey, feedViewModels);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("show_position", position);
        bundle.putLong("feed_view_model_list_cache_key", cacheListKey);
        bundle.putString("event_reload_tag", "shop_detail_refresh_tag");
        intent.setClass(shopDetailView.getContext(), FeedDetailListActivity.class);
        intent.putExtras(bundle);
        shopDetailView.getContext().startActivity(intent);
    }

    @Override
    public void shareOneShop(int combId) {
        shopSocialInteractor.combId(combId);
        // Only the result is logged and errors are printed; the view is not changed either way.
        subscription = shopSocialInteractor.shareOneShop().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                Timber.i("分享清单接口--->" + aBoolean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private String getShareImageUrl() {
        // With no products loaded, a fixed default icon URL is used; otherwise the first item's
        // header image is used.
        return feedViewModels.size() == 0 ? "http://cdn.shopapp.example/assert/icon_bear.png" :
                feedViewModels.get(0).getHeaderImageUrl();
    }

}
