/*
 * Shows one feed item's detail screen and acts as the view side of a presenter. onCreate reads a
 * serialized FeedViewModel from the launching intent and binds the views. It then builds the
 * presenter, hands it this view and the model, and calls presenter.onCreate, which pushes data
 * back through the setter methods. Most taps are forwarded to the presenter. Close is handled
 * here, and so is opening the share menu. Scrolling slides the toolbar in or out, and a change in
 * the root layout's height is read as the soft keyboard opening or closing. Returning from a
 * collection request shows a temporary success tip.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.dependency.presentation.ApplicationComponent;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.FeedDetailPresenter;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.fragment.FeedCollectionFragment;
import com.cyrabex.honey.presentation.view.share.QfAlertDialog;
import com.cyrabex.honey.presentation.view.view.FeedDetailView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.widget.MyImageView;
import com.cyrabex.honey.presentation.view.widget.MyRelativeLayout;
import com.cyrabex.honey.presentation.view.widget.MyScrollView;
import com.cyrabex.honey.presentation.view.widget.RoundedImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

/**
 * Plays three roles: FeedDetailView for the presenter, scroll listener for svFeedDetail, and size
 * listener for the root layout. The last two are registered in onCreate.
 */
public class FeedDetailsActivity extends HoneyActivity implements FeedDetailView, MyScrollView.ScrollViewListener, MyRelativeLayout.OnSizeChangeListener {

    /**
     * These fields are assigned by ButterKnife.inject in onCreate and are null before that call.
     * They must not be private, because the binder writes them directly.
     */
    @InjectView(R.id.iv_header)
    MyImageView ivHeaderImage;
    @InjectView(R.id.tv_name)
    TextView tvProductName;
    @InjectView(R.id.tv_price)
    TextView tvProdectPrice;
    @InjectView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @InjectView(R.id.tv_like_count)
    TextView tvLikeCount;//点赞
    @InjectView(R.id.tv_desc)
    TextView tvProductDesc;//商品描述
    @InjectView(R.id.iv_collector_avatar)
    RoundedImageView ivCollectorAvatar;//收藏者头像
    @InjectView(R.id.tv_collector_name)
    TextView tvCollectorName;//收藏者名字
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;//店铺名字
    @InjectView(R.id.ll_image_details)
    LinearLayout llImageDetails;//商品详情
    @InjectView(R.id.tv_source_name)
    TextView tvSourceName;
    @InjectView(R.id.iv_source_avatar)
    ImageView ivSourceAvatar;
    @InjectView(R.id.iv_shop_photo1)
    ImageView ivShopPhoto1;
    @InjectView(R.id.iv_shop_photo2)
    ImageView ivShopPhoto2;
    @InjectView(R.id.iv_shop_photo3)
    ImageView ivShopPhoto3;
    @InjectView(R.id.iv_shop_photo4)
    ImageView ivShopPhoto4;
    @InjectView(R.id.detail_toolbar)
    Toolbar toolBar;
    @InjectView(R.id.sv_feed_detail)
    MyScrollView svFeedDetail;
    @InjectView(R.id.rl_collect_success)
    RelativeLayout rlCollectSuccessTip;
    @InjectView(R.id.tv_my_shop_name)
    TextView tvMyShopName;
    @InjectView(R.id.iv_my_shop_photo1)
    ImageView ivMyShopImage1;
    @InjectView(R.id.iv_my_shop_photo2)
    ImageView ivMyShopImage2;
    @InjectView(R.id.iv_my_shop_photo3)
    ImageView ivMyShopImage3;
    @InjectView(R.id.iv_my_shop_photo4)
    ImageView ivMyShopImage4;
    @InjectView(R.id.iv_like)
    ImageView ivLike;
    @InjectView(R.id.rl_parent)
    MyRelativeLayout myRelativeLayout;



    private FeedViewModel feedViewModel;
    /**
     * True while the toolbar is translated out of view. It starts false, matching the toolbar's
     * untranslated starting position. showToolBar and hideToolBar check and flip it, so each
     * direction animates only once per change.
     */
    private boolean isToolBarHideen = false;
    private FeedDetailPresenter presenter;

    /**
     * A single interpolator instance shared by both toolbar animations.
     */
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * The order of steps matters. Views must be injected before listeners are set on them. The
     * presenter must hold both this view and the model before its onCreate, which may call the
     * setters below. The launching intent must carry extras holding a FeedViewModel under the key
     * "FeedViewModel".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.inject(this);
        svFeedDetail.setScrollViewListener(this);
        feedViewModel = (FeedViewModel) getIntent().getExtras().getSerializable("FeedViewModel");
        // Each onCreate builds a fresh component and presenter for this activity instance.
        presenter = DaggerPresenterComponent.builder().build().feedDetailPresenter();
        presenter.setView(this);
        presenter.setFeedViewModel(feedViewModel);
        presenter.onCreate();
        // Registered after the presenter exists, because onSizeChanged calls into the presenter.
        myRelativeLayout.setOnSizeChangeListener(this);
    }

    @Override
    public void setHeadImage(PhotoModel photoModel) {
        // The header image is sized to the full screen width, using the DETAIL format.
        ivHeaderImage.setPhotoModel(photoModel, Utils.getScreenWidth(this), ImageUtils.DETAIL);
    }

    @Override
    public void setProductName(String name) {
        tvProductName.setText(name);
    }

    @Override
    public void setProductPrice(String price) {
        tvProdectPrice.setText(price);
    }

    @Override
    public void setCollectCount(String collectCount) {
        tvCollectCount.setText(collectCount);
    }

    @Override
    public void setLikesCount(String likesCount) {
        tvLikeCount.setText(likesCount);
    }

    @Override
    public void setCustomDesc(String desc) {
        tvProductDesc.setText(desc);
    }

    @Override
    public void setCollectorAvatar(String url) {
        // The URL is rewritten to the AVATAR size before loading, and the default avatar shows
        // until the load completes.
        Picasso.with(this)
                .load(ImageUtils.newInstance().generateFormatSizeImageUrl(url, ImageUtils.AVATAR))
                .placeholder(R.drawable.icon_defult_avatar)
                .into(ivCollectorAvatar);
    }

    @Override
    public void setCollectorName(String name) {
        tvCollectorName.setText(name);
    }

    @Override
    public void setShopName(String shopName) {
        tvShopName.setText(shopName);
    }

    /**
     * Fills up to four thumbnails from the first four URLs, each rewritten to the MICRO size.
     * Extra URLs are ignored, and slots past the list's size are left as they were. Example: with
     * three URLs, ivShopPhoto3, 2 and 1 are filled and ivShopPhoto4 is skipped.
     */
    @Override
    public void setShopIcon(List<String> urls) {
        int size = urls.size();
        if (size > 3) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(3), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .into(ivShopPhoto4);
        }
        if (size > 2) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(2), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .into(ivShopPhoto3);
        }
        if (size > 1) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(1), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .into(ivShopPhoto2);
        }
        if (size > 0) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(0), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .into(ivShopPhoto1);
        }
    }

    /**
     * Appends each view to llImageDetails without removing existing children, so calling this
     * twice shows both sets.
     */
    @Override
    public void setProductDetailsImage(List<View> views) {
        for (View view : views) {
            llImageDetails.addView(view);
        }
    }

    @Override
    public void setProductSourceName(String sourceName) {
        tvSourceName.setText(sourceName);
    }

    @Override
    public void setProductSourceImage(String url) {
        // Unlike the other image loads, this URL is used as given, without size formatting.
        Picasso.with(this).load(url).fit().centerInside().into(ivSourceAvatar);
    }

    /**
     * The like icon's state is changed only through these two methods, which the presenter calls.
     * clickLike itself does not touch it.
     */
    @Override
    public void setLikeImageSelected() {
        ivLike.setSelected(true);
    }

    @Override
    public void setLikeImageUnSelected() {
        ivLike.setSelected(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ApplicationComponent getApplicationComponent() {
        return super.getApplicationComponent();
    }

    /**
     * Fills the tip with the shop name and up to four photos. A position is skipped when it is
     * past the list's end or holds null. It then shows the tip, makes a tap open that shop, and
     * schedules the tip to hide after 3000 ms. Each photo shows a gray placeholder while loading
     * and a fallback icon if the load fails.
     */
    private void showCollectSuccessTip(String shopName, List<String> photos, final int shopId) {
        tvMyShopName.setText(shopName);
        if (photos.size() > 0 && photos.get(0) != null) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(0), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .placeholder(R.color.palette_gray_light)
                    .error(R.drawable.icon_confirm_red)
                    .into(ivMyShopImage1);
        }
        if (photos.size() > 1 && photos.get(1) != null) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(1), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .placeholder(R.color.palette_gray_light)
                    .error(R.drawable.icon_confirm_red)
                    .into(ivMyShopImage2);
        }
        if (photos.size() > 2 && photos.get(2) != null) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(2), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .placeholder(R.color.palette_gray_light)
                    .error(R.drawable.icon_confirm_red)
                    .into(ivMyShopImage3);
        }
        if (photos.size() > 3 && photos.get(3) != null) {
            Picasso.with(this)
                    .load(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(3), ImageUtils.MICRO))
                    .fit()
                    .centerInside()
                    .placeholder(R.color.palette_gray_light)
                    .error(R.drawable.icon_confirm_red)
                    .into(ivMyShopImage4);
        }

        rlCollectSuccessTip.setVisibility(View.VISIBLE);
        rlCollectSuccessTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read when the tip is tapped, not when the tip is shown.
                goToShopDetails(HoneyApplication.getAppConfigDataEngine().getUserId(), shopId);
            }
        });
        // new Handler() binds to the calling thread's looper. Called from onActivityResult, that
        // is the main thread, so the hide runs there.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                hideCollectSuccessTip();
            }
        }, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with a non-null result shows the tip. The extra keys must match
        // the sender's spelling exactly, including "reponse_key_shop_name". The URL list must be
        // present, and a missing shop id arrives as 0.
        if (requestCode == FeedCollectionFragment.CODE_REQUEST_COLLECTION && data != null) {
            String shopName = data.getStringExtra("reponse_key_shop_name");
            List<String> urls = data.getStringArrayListExtra("response_key_urls");
            int shopId = data.getIntExtra("response_key_shop_id", 0);
            showCollectSuccessTip(shopName, urls, shopId);
        }
    }

    @Override
    public void hideCollectSuccessTip() {
        rlCollectSuccessTip.setVisibility(View.GONE);
    }

    /**
     * Launches ShopDetailsActivity with the two ids under the extras "userId" and "combId". The
     * success tip passes its shopId as combId.
     */
    @Override
    public void goToShopDetails(int userId, int combId) {
        Intent i = new Intent();
        i.putExtra("userId", userId);
        i.putExtra("combId", combId);
        i.setClass(this,ShopDetailsActivity.class);
        startActivity(i);
    }

    @Override
    public void notifyParentActivityDataChanged(FeedViewModel feedViewModel) {

    }

    /**
     * Returns null, since this view is an activity and has no fragment to offer.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onError(String message) {
        Toaster.showShortToast(this,message);
    }

    @OnClick(R.id.iv_collector_avatar)
    void clickCollectorAvatar(){
        presenter.clickCollectorAvatar();
    }

    @OnClick(R.id.ll_feed_collect)
    void clickCollect(){
        presenter.clickCollect();
    }

    /**
     * Closes the screen directly, without going through the presenter.
     */
    @OnClick(R.id.iv_back)
    void clickClose(){
        finish();
    }

    @OnClick(R.id.iv_like)
    void clickLike(){
        presenter.clickLikeImage();
    }

    /**
     * Opens the share dialog. Each of its six choices logs a line and calls the matching presenter
     * share or copy-link method.
     */
    @OnClick(R.id.iv_share)
    void clickShare(){
        QfAlertDialog.showShareAlertDialog(this , new QfAlertDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                Timber.i("分享到微信好友");
                presenter.share2WeixinFriend();
            }

            @Override
            public void clickWeixinMoments() {
                Timber.i("分享到微信朋友圈");
                presenter.share2WinxinMoments();
            }

            @Override
            public void clickSinaWeibo() {
                Timber.i("分享到新浪微博");
                presenter.share2SinaWeibo();
            }

            @Override
            public void clickQQFriend() {
                Timber.i("分享到qq好友");
                presenter.share2QQFriend();
            }

            @Override
            public void clickQQZone() {
                Timber.i("分享到qq空间");
                presenter.share2QQZone();
            }

            @Override
            public void clickCopyLink() {
                Timber.i("复制链接");
                presenter.copyLink();
            }
        });
    }

    @OnClick(R.id.tv_shop_name)
    void clickShopName(){
        presenter.clickShopName();
    }

    /**
     * Only moves of more than 3 pixels between callbacks count, so small jitters leave the toolbar
     * alone. Example: oldy 100 and y 110 give +10, which hides the toolbar. y 98 gives -2, which
     * does nothing.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        if (y - oldy > 3){ // 向上
            hideToolBar();
        }

        if (oldy - y > 3) { // 向下
            showToolBar();
        }
    }

    /**
     * Animates the toolbar back to translationY 0 over 500 ms. The flag guard stops the animation
     * from restarting on every scroll event.
     */
    public void showToolBar() {
        if (isToolBarHideen) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(toolBar, "translationY", 0).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
            isToolBarHideen = false;
        }
    }

    public void hideToolBar() {
        if (!isToolBarHideen) {
            // Slides the toolbar up by 55 dp, converted to pixels for this screen's density, over
            // 500 ms.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(toolBar, "translationY", -Utils.dip2px(this, 55)).setDuration(500);
            animator.setInterpolator(mInterpolator);
            animator.start();
            isToolBarHideen = true;
        }
    }

    /**
     * A drop in the root layout's height counts as the keyboard opening, and any other change
     * counts as it closing. An oldh of 0 comes from the first layout pass and is skipped. Example:
     * oldh 1800 and h 1100 pass 700 as the keyboard height. A width-only change with equal heights
     * takes the else branch and calls showShopListLayout.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldh == 0) {
            return;
        }
        if (h < oldh) {// 键盘弹出
            int keyBoardHeight = oldh - h;
            Timber.i("软件盘高度----->" + keyBoardHeight);
            presenter.hideShopListLayout(keyBoardHeight);

        } else {// 键盘消失
            presenter.showShopListLayout();
        }
    }
}
