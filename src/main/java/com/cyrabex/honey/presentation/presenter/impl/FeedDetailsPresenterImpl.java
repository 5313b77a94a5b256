/*
 * Drives one product detail screen. A FeedViewModel passed to setFeedViewModel fills the header
 * fields at once and supplies the id that onCreate reloads from the feed detail interactor; that
 * result fills the rest of the view. The current view model is kept in a field and replaced by
 * every refresh, and the click, like, collect and share handlers all read it. Like and unlike go
 * through the social interactor, then patch that same model in place, refresh the view, tell the
 * parent activity and post the change on the event bus. Sharing builds a ShareDataModel from the
 * model: the WeChat and Weibo paths first load a small bitmap, while the QQ paths pass an image
 * URL.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetFeedDetailInteractor;
import com.cyrabex.honey.domain.interactor.ProductSocialInteractor;
import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.presenter.FeedDetailPresenter;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.activity.CommenWebViewActivity;
import com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity;
import com.cyrabex.honey.presentation.view.activity.PersonalActivity;
import com.cyrabex.honey.presentation.view.fragment.FeedCollectionFragment;
import com.cyrabex.honey.presentation.view.listener.SimpleOnErrorAction;
import com.cyrabex.honey.presentation.view.share.CommonShareUtil;
import com.cyrabex.honey.presentation.view.view.FeedDetailView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.widget.MyImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class FeedDetailsPresenterImpl implements FeedDetailPresenter {

    private GetFeedDetailInteractor feedDetailInteractor;
    private ProductSocialInteractor productSocialInteractor;
    private FeedDetailView feedDetailView;
    private FeedCollectionFragment feedCollectionFragment;
    /**
     * Set only by setFeedViewModel, and onCreate loads this id, so setFeedViewModel must be called
     * first or the default 0 is requested.
     */
    private int honeyId;
    /**
     * The model every handler reads. It is assigned by initViewData and replaced by
     * refreshViewData, so it is null until one of them runs.
     */
    private FeedViewModel feedViewModel;
    /**
     * Holds the request started last by loadFeedDetail, clickLikeImage or shareOneProduct; each
     * new request overwrites it.
     */
    Subscription subscription;
    /** Picasso holds a target only weakly, so the one of the pending share is kept here. */
    private Target shareTarget;

    /**
     * The view arrives later through setView and must be set before onCreate or any handler runs,
     * since all of them call it.
     */
    public FeedDetailsPresenterImpl(GetFeedDetailInteractor feedDetailInteractor, ProductSocialInteractor productSocialInteractor) {
        this.feedDetailInteractor = feedDetailInteractor;
        this.productSocialInteractor = productSocialInteractor;
    }

    @Override
    public void onCreate() {
        loadFeedDetail(honeyId);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setView(FeedDetailView v) {
        this.feedDetailView = v;
    }

    @Override
    public void loadFeedDetail(int honeyId) {
        // Each emitted FeedModel is wrapped in a FeedViewModel and passed to refreshViewData,
        // which also replaces the stored model. SimpleOnErrorAction is bound to the view held at
        // call time, so setView must come first.
        subscription = feedDetailInteractor.loadFeedDetail(honeyId)
                .map(new Func1<FeedModel, FeedViewModel>() {
                    @Override
                    public FeedViewModel call(FeedModel feedModel) {
                        return new FeedViewModel(feedModel);
                    }
                }).subscribe(new Action1<FeedViewModel>() {
                    @Override
                    public void call(FeedViewModel feedViewModel) {
                        refreshViewData(feedViewModel);
                    }
                }, new SimpleOnErrorAction(feedDetailView));
    }

    @Override
    public void setFeedViewModel(FeedViewModel feedViewModel) {
        // Only the id is kept here; initViewData stores the model and fills the fields that need
        // no request, and onCreate later fetches the full detail by this id.
        this.honeyId = feedViewModel.getId();
        initViewData(feedViewModel);
    }

    @Override
    public void clickCollect() {

        feedCollectionFragment = FeedCollectionFragment
                .newInstance(feedViewModel.getId(), feedViewModel.getHeaderImageUrl(), feedViewModel.getProductDesc());

        // The target fragment and request code link the dialog back to the detail fragment.
        // That fragment must check for the same code.
        feedCollectionFragment.setTargetFragment(feedDetailView.getFragment(), FeedCollectionFragment.CODE_REQUEST_COLLECTION);
        // The cast requires the view's context to be a FeedDetailListActivity, whose fragment
        // manager shows the dialog under the "feedcollect" tag.
        feedCollectionFragment.show(((FeedDetailListActivity) feedDetailView.getContext()).getSupportFragmentManager(), "feedcollect");

    }

    @Override
    public void hideShopListLayout(int keyBoardHeight) {
        // Only logs the dialog reference and the keyboard height; no layout is changed.
        Timber.i("feedCollectionFragment---->" + feedCollectionFragment + keyBoardHeight);

    }

    @Override
    public void showShopListLayout() {

    }


    @Override
    public void clickCollectorAvatar() {
        Intent intent = new Intent();
        // The collector's user id reaches PersonalActivity under the "userId" extra.
        intent.putExtra("userId", feedViewModel.getUserId());
        intent.setClass(feedDetailView.getContext(), PersonalActivity.class);
        feedDetailView.getContext().startActivity(intent);
    }


    @Override
    public void clickShopName() {
        // Navigation is left to the view, which receives both the user id and the comb id.
        feedDetailView.goToShopDetails(feedViewModel.getUserId(), feedViewModel.getCombId());
    }

    @Override
    public void share2WeixinFriend() {

        // The header image URL is turned into its MICRO size variant, and Picasso then resizes and
        // center-crops it to 120 by 120 pixels. The share starts only when the bitmap arrives in
        // onBitmapLoaded. Storing the target in shareTarget keeps it reachable until then and
        // replaces the target of any earlier share.
        Picasso.with(feedDetailView.getContext()).load(ImageUtils.newInstance().generateFormatSizeImageUrl(feedViewModel.getHeaderImageUrl(), ImageUtils.MICRO)).resize(120, 120).centerCrop().into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The bitmap becomes a byte array for the payload, and the link is the item page
                // for this id. The model's title goes into the share text and the description into
                // the share title.
                ShareDataModel shareDataModel = new ShareDataModel();
                shareDataModel.setClickLink("http://m.shop.example/html/item.html?honey_id=" + feedViewModel.getId());
                shareDataModel.setShareString(feedViewModel.getTitle());
                shareDataModel.setShareTitle(feedViewModel.getProductDesc());
                shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                CommonShareUtil shareUtil = CommonShareUtil.getInstance(feedDetailView.getContext(), shareDataModel);
                shareUtil.share2WxFriend();
            }

            // If the image fails to load, no share starts and nothing is shown.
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
        // Uses the same bitmap loading as share2WeixinFriend; only the text fields and the final
        // share call differ.
        Picasso.with(feedDetailView.getContext()).load(ImageUtils.newInstance().generateFormatSizeImageUrl(feedViewModel.getHeaderImageUrl(), ImageUtils.MICRO)).resize(120, 120).centerCrop().into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                ShareDataModel shareDataModel = new ShareDataModel();
                shareDataModel.setClickLink("http://m.shop.example/html/item.html?honey_id=" + feedViewModel.getId());
                // Moments gets the description as both the text and the title.
                shareDataModel.setShareString(feedViewModel.getProductDesc());
                shareDataModel.setShareTitle(feedViewModel.getProductDesc());
                shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                CommonShareUtil shareUtil = CommonShareUtil.getInstance(feedDetailView.getContext(), shareDataModel);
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
        Picasso.with(feedDetailView.getContext()).load(ImageUtils.newInstance().generateFormatSizeImageUrl(feedViewModel.getHeaderImageUrl(), ImageUtils.MICRO)).resize(120, 120).centerCrop().into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                ShareDataModel shareDataModel = new ShareDataModel();
                shareDataModel.setClickLink("http://m.shop.example/html/item.html?honey_id=" + feedViewModel.getId());
                shareDataModel.setShareString(feedViewModel.getTitle());
                // Weibo gets a fixed phrase put in front of the description as its title.
                shareDataModel.setShareTitle("分享个好物~" + feedViewModel.getProductDesc());
                shareDataModel.setImageData(Utils.bmpToByteArray(bitmap, true));
                CommonShareUtil shareUtil = CommonShareUtil.getInstance(feedDetailView.getContext(), shareDataModel);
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
        // QQ shares pass the MICRO image URL instead of bytes, so no bitmap is loaded and the
        // share starts at once.
        ShareDataModel shareDataModel = new ShareDataModel();
        shareDataModel.setClickLink("http://m.shop.example/html/item.html?honey_id=" + feedViewModel.getId());
        shareDataModel.setShareString(feedViewModel.getTitle());
        shareDataModel.setShareTitle(feedViewModel.getProductDesc());
        shareDataModel.setImageUrl(ImageUtils.newInstance().generateFormatSizeImageUrl(feedViewModel.getHeaderImageUrl(), ImageUtils.MICRO));
        CommonShareUtil shareUtil = CommonShareUtil.getInstance(feedDetailView.getContext(), shareDataModel);
        shareUtil.share2QQFriend();
    }

    @Override
    public void share2QQZone() {
        // Builds the same payload as share2QQFriend and sends it to QQ Zone.
        ShareDataModel shareDataModel = new ShareDataModel();
        shareDataModel.setClickLink("http://m.shop.example/html/item.html?honey_id=" + feedViewModel.getId());
        shareDataModel.setShareString(feedViewModel.getTitle());
        shareDataModel.setShareTitle(feedViewModel.getProductDesc());
        shareDataModel.setImageUrl(ImageUtils.newInstance().generateFormatSizeImageUrl(feedViewModel.getHeaderImageUrl(), ImageUtils.MICRO));
        CommonShareUtil shareUtil = CommonShareUtil.getInstance(feedDetailView.getContext(), shareDataModel);
        shareUtil.share2QQZone();
    }

    @Override
    public void copyLink() {
        // With no model set there is no id to build the link from, so nothing is copied.
        if (feedViewModel == null) {
            return;
        }
        String url = "http://m.shop.example/html/item.html?honey_id=" + feedViewModel.getId();
        Utils.saveClipBoard(feedDetailView.getContext(), url);
        // The confirmation text is shown through the view's onError method.
        feedDetailView.onError("复制链接成功！");
    }

    @Override
    public void clickLikeImage() {
        // The interactor keeps the id as state, so it is set before either request is built.
        productSocialInteractor.honeyId(feedViewModel.getId());
        // The current liked flag picks the request: a liked product gets unliked, and an unliked
        // one gets liked.
        if (feedViewModel.getIsLiked()) {
            subscription = productSocialInteractor.unlikeOneProduct().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // On success the product inside the model is patched in place rather than
                    // reloaded: the flag is cleared and the count drops by one, e.g. 5 likes
                    // become 4. The view, the parent activity and the event bus subscribers of
                    // "tag_like_count_changed" then get the change, the last as -1.
                    feedViewModel.getFeedModel().getProduct().setMineLiked(false);
                    feedViewModel.getFeedModel().getProduct().setLikesCount(feedViewModel.getFeedModel().getProduct().getLikesCount() - 1);
                    refreshViewData(feedViewModel);
                    feedDetailView.notifyParentActivityDataChanged(feedViewModel);
                    EventBus.getDefault().post(-1, "tag_like_count_changed");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Only a RequestException carries a message to show.
                    if (throwable instanceof RequestException) {
                        feedDetailView.onError(((RequestException) throwable).getErrorMsg());
                    }
                }
            });
        } else {
            subscription = productSocialInteractor.likeOneProduct().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // Mirrors the unlike path: the flag is set, the count goes up by one (5
                    // becomes 6), and +1 is posted on the same tag.
                    feedViewModel.getFeedModel().getProduct().setMineLiked(true);
                    feedViewModel.getFeedModel().getProduct().setLikesCount(feedViewModel.getFeedModel().getProduct().getLikesCount() + 1);
                    refreshViewData(feedViewModel);
                    feedDetailView.notifyParentActivityDataChanged(feedViewModel);
                    EventBus.getDefault().post(1, "tag_like_count_changed");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof RequestException) {
                        feedDetailView.onError(((RequestException) throwable).getErrorMsg());
                    }
                }
            });
        }
    }

    @Override
    public void collectOneProductSuccess() {
        // Only the local collect count is raised by one, e.g. 3 to 4. No request is made here; the
        // view and the parent activity are then updated.
        feedViewModel.getFeedModel().getProduct().setCollectCount(feedViewModel.getFeedModel().getProduct().getCollectCount() + 1);
        refreshViewData(feedViewModel);
        feedDetailView.notifyParentActivityDataChanged(feedViewModel);
    }

    @Override
    public void clickGoBuy() {
        Intent intent = new Intent();
        // The product's source link opens in CommenWebViewActivity under the "url" extra.
        intent.putExtra("url", feedViewModel.getProductSourceLinkUrl());
        intent.setClass(feedDetailView.getContext(), CommenWebViewActivity.class);
        feedDetailView.getContext().startActivity(intent);
    }

    @Override
    public void shareOneProduct() {
        // Reports the share to the server. The result is only logged and errors are only printed,
        // so the view never changes.
        productSocialInteractor.honeyId(feedViewModel.getId());
        subscription = productSocialInteractor.shareOneProduct().
                subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        Timber.i("分享商品接口--->" + aBoolean);
                    }


                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Stores the model and fills only the header fields (photo, name, collect count, price,
     * likes); refreshViewData later covers the rest and sets the two counts again.
     */
    public void initViewData(FeedViewModel feedViewModel) {
        this.feedViewModel = feedViewModel;
        feedDetailView.setHeadImage(feedViewModel.getProductHeaderPhoto());
        feedDetailView.setProductName(feedViewModel.getTitle());
        feedDetailView.setCollectCount(feedViewModel.getCollectionCount());
        feedDetailView.setProductPrice(feedViewModel.getPrice());
        feedDetailView.setLikesCount(feedViewModel.getLikeCount());
    }

    /**
     * Sets every remaining field from viewModel and stores it as the current model, so later
     * handlers act on what is shown. The like image state follows getIsLiked.
     */
    void refreshViewData(FeedViewModel viewModel) {
        this.feedViewModel = viewModel;
        feedDetailView.setCustomDesc(viewModel.getProductDesc());
        feedDetailView.setShopIcon(viewModel.getShopIconUrls());
        feedDetailView.setProductSourceName(viewModel.getProductSourceName());
        feedDetailView.setProductSourceImage(viewModel.getProductSourceAvatarUrl());
        feedDetailView.setCollectorAvatar(viewModel.getUserAvatarUrl());
        feedDetailView.setCollectorName(viewModel.getUserName());
        feedDetailView.setShopName(viewModel.getShopName());
        feedDetailView.setCollectCount(viewModel.getCollectionCount());
        feedDetailView.setLikesCount(viewModel.getLikeCount());
        if (viewModel.getIsLiked()) {
            feedDetailView.setLikeImageSelected();
        } else {
            feedDetailView.setLikeImageUnSelected();
        }

        // A new MyImageView is built for each detail photo, sized from the app's screen width with
        // the DETAIL size, and on each refresh the whole list replaces the view's images.
        List<View> views = new ArrayList<>();
        for (PhotoModel photoModel : viewModel.getProductDetaiPhotos()) {
            MyImageView myImageView = new MyImageView(feedDetailView.getContext());
            myImageView.setPhotoModel(photoModel, HoneyApplication.getAppConfigDataEngine().getScreenWidth(), ImageUtils.DETAIL);
            views.add(myImageView);
        }
        feedDetailView.setProductDetailsImage(views);
    }
}
