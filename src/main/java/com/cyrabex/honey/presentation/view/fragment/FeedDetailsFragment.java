/*
 * Shows one feed item's product page as the view side of FeedDetailPresenter: the presenter pushes
 * text, counts, images and like state through the setters, and each tap is forwarded back to it
 * with a MobclickAgent analytics event. newInstance stores the view model and its list position as
 * arguments. onCreate reads them back, and onViewCreated builds the presenter, gives it this view
 * and the model, and starts it; onDestroy stops it. A collect result returned through
 * onActivityResult shows a short-lived tip linking to the shop. Layout height changes are posted
 * on EventBus as keyboard show and hide events, and a host activity that implements
 * DataChangeListener hears about model changes and close taps.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.PhotoModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.app.HoneyFragment;
import com.cyrabex.honey.presentation.app.dependency.presentation.DaggerPresenterComponent;
import com.cyrabex.honey.presentation.presenter.FeedDetailPresenter;
import com.cyrabex.honey.presentation.utils.ImageUtils;
import com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity;
import com.cyrabex.honey.presentation.view.share.QfAlertDialog;
import com.cyrabex.honey.presentation.view.view.FeedDetailView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.widget.MyImageView;
import com.cyrabex.honey.presentation.view.widget.MyRelativeLayout;
import com.cyrabex.honey.presentation.view.widget.MyScrollView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class FeedDetailsFragment extends HoneyFragment implements FeedDetailView, MyScrollView.ScrollViewListener, MyRelativeLayout.OnSizeChangeListener {

    /**
     * Argument key written by newInstance and read by onCreate; both must use this same constant.
     */
    public static final String KEY_FEED_VIEW_MODEL = "feed_view_model";
    public static final String KEY_MODEL_POSITION = "model_position";

    @InjectView(R.id.rl_parent)
    MyRelativeLayout myRelativeLayout;

    @InjectView(R.id.iv_header)
    MyImageView ivHeaderImage;

    @InjectView(R.id.tv_name)
    TextView tvProductName;

    @InjectView(R.id.tv_price)
    TextView tvProdectPrice;

    @InjectView(R.id.tv_collect_count)
    TextView tvCollectCount;

    @InjectView(R.id.tv_like_count)
    TextView tvLikeCount;

    @InjectView(R.id.tv_desc)
    TextView tvProductDesc;

    @InjectView(R.id.iv_collector_avatar)
    SimpleDraweeView ivCollectorAvatar;

    @InjectView(R.id.tv_collector_name)
    TextView tvCollectorName;

    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;

    @InjectView(R.id.ll_image_details)
    LinearLayout llImageDetails;

    @InjectView(R.id.tv_source_name)
    TextView tvSourceName;

    @InjectView(R.id.iv_source_avatar)
    SimpleDraweeView ivSourceAvatar;

    // collect shop icon
    @InjectView(R.id.iv_shop_photo1)
    SimpleDraweeView ivShopPhoto1;

    @InjectView(R.id.iv_shop_photo2)
    SimpleDraweeView ivShopPhoto2;

    @InjectView(R.id.iv_shop_photo3)
    SimpleDraweeView ivShopPhoto3;

    @InjectView(R.id.iv_shop_photo4)
    SimpleDraweeView ivShopPhoto4;

    @InjectView(R.id.detail_toolbar)
    Toolbar toolBar;

    @InjectView(R.id.sv_feed_detail)
    MyScrollView svFeedDetail;

    /**
     * True while the toolbar is translated up. showToolBar and hideToolBar check it so that
     * repeated calls do not restart an animation that has already run.
     */
    private boolean isToolBarHideen = false;

    /**
     * A single interpolator is shared by both toolbar animations, so hiding and showing ease the
     * same way.
     */
    private final Interpolator mInterpolator =
            new AccelerateDecelerateInterpolator();

    /**
     * Stays null when no arguments were supplied, and is handed to the presenter as is in
     * onViewCreated.
     */
    private FeedViewModel feedViewModel;

    private FeedDetailPresenter presenter;

    /** 收藏上衣后返回的提示信息 */
    @InjectView(R.id.rl_collect_success)
    RelativeLayout rlCollectSuccessTip;

    @InjectView(R.id.tv_my_shop_name)
    TextView tvMyShopName;

    @InjectView(R.id.iv_my_shop_photo1)
    SimpleDraweeView ivMyShopImage1;

    @InjectView(R.id.iv_my_shop_photo2)
    SimpleDraweeView ivMyShopImage2;

    @InjectView(R.id.iv_my_shop_photo3)
    SimpleDraweeView ivMyShopImage3;

    @InjectView(R.id.iv_my_shop_photo4)
    SimpleDraweeView ivMyShopImage4;

    @InjectView(R.id.iv_like)
    ImageView ivLike;

    /**
     * The item's index in the host's list, returned to the host in feedViewModelChanged. It stays
     * 0 when arguments are missing.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing arguments only produce a toast. The fragment carries on with a null model and
        // position 0.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            feedViewModel = (FeedViewModel) bundle.getSerializable(KEY_FEED_VIEW_MODEL);
            position = bundle.getInt(KEY_MODEL_POSITION);
        } else {
            Toaster.showShortToast(getActivity(), "参数错误，请重试！");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the layout root is not attached here and its layout_* attributes
        // are not resolved against container. Attaching the view is left to the fragment
        // framework.
        return inflater.inflate(R.layout.fragment_product_details, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // do initialization here.

        presenter = DaggerPresenterComponent
                .builder()
                .build()
                .feedDetailPresenter();
        // The presenter is built here rather than in onCreate. setView and setFeedViewModel run
        // before presenter.onCreate, so the presenter holds both when it starts filling the view.
        svFeedDetail.setScrollViewListener(this);
        presenter.setView(this);
        presenter.setFeedViewModel(feedViewModel);
        presenter.onCreate();

        myRelativeLayout.setOnSizeChangeListener(this);
        Timber.i("----------onViewCreated----------");
    }

    /**
     * Arguments are kept by the framework across fragment recreation, so the model and position
     * survive it. The model must be Serializable, because onCreate casts getSerializable back to
     * FeedViewModel.
     */
    public static FeedDetailsFragment newInstance(int position, FeedViewModel viewModel) {
        FeedDetailsFragment fragment = new FeedDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FEED_VIEW_MODEL, viewModel);
        bundle.putInt(KEY_MODEL_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDestroy() {
        // The presenter is stopped before the fragment finishes its own destruction.
        presenter.onStop();
        super.onDestroy();
        Timber.i("------------onDestroy----------");
    }

    //----------------------------------------------------------- impls

    @Override
    public void setHeadImage(PhotoModel photoModel) {
        // The header is sized to the full screen width that the app configuration reports, and
        // uses the DETAIL image format.
        ivHeaderImage.setPhotoModel(photoModel, HoneyApplication.getAppConfigDataEngine().getScreenWidth(), ImageUtils.DETAIL);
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
        // The raw URL is first rewritten by ImageUtils to the AVATAR size format, then parsed into
        // a Uri for the drawee view.
        ivCollectorAvatar.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(url, ImageUtils.AVATAR)));
    }

    @Override
    public void setCollectorName(String name) {
        tvCollectorName.setText(name);
    }

    @Override
    public void setShopName(String shopName) {
        tvShopName.setText(shopName);
    }

    @Override
    public void setShopIcon(List<String> urls) {
        // Fills up to four slots from the first four URLs. Slots beyond the list size keep
        // whatever they showed before. For example, two URLs set photos 1 and 2 and leave 3 and 4
        // unchanged. Entries past index 3 are ignored.
        int size = urls.size();
        if (size > 3) {
            ivShopPhoto4.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(3), ImageUtils.MICRO)));
        }
        if (size > 2) {
            ivShopPhoto3.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(2), ImageUtils.MICRO)));
        }
        if (size > 1) {
            ivShopPhoto2.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(1), ImageUtils.MICRO)));
        }
        if (size > 0) {
            ivShopPhoto1.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(urls.get(0), ImageUtils.MICRO)));
        }
    }

    @Override
    public void setProductDetailsImage(List<View> views) {
        /* 此处每次使用前先清除已添加的图片 */
        llImageDetails.removeAllViews();
        // Children are removed first, so a second call replaces the detail images instead of
        // appending a duplicate set.
        for (View view : views ) {
            llImageDetails.addView(view);
        }
    }

    @Override
    public void setProductSourceName(String sourceName) {
        tvSourceName.setText(sourceName);
    }

    @Override
    public void setProductSourceImage(String url) {
        // A null or empty URL skips loading and leaves the previous source avatar in place. fit()
        // waits for the view's measured size and resizes the image to it, and centerInside scales
        // the image to lie within those bounds.
        if (url != null && !"".equals(url)) {
            Picasso.with(getActivity())
                    .load(url)
                    .fit()
                    .centerInside()
                    .into(ivSourceAvatar);
        }
    }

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
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * Index 0 is read without a size check, so photos needs at least one entry. Slot 1 is set only
     * when that entry is non-null and is never cleared, while slots 2 to 4 are reset to null when
     * their entry is absent. For example, a list of two URLs fills slots 1 and 2 and blanks slots
     * 3 and 4. Tapping the tip opens the shop with the current user's id.
     */
    private void showCollectSuccessTip(String shopName, List<String> photos, final int shopId) {
        tvMyShopName.setText(shopName);
        /* set collect product icon */
        if (photos.get(0) != null) {
            ivMyShopImage1.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(0), ImageUtils.MICRO)));
        }
        if (photos.size() > 1 && photos.get(1) != null) {
            ivMyShopImage2.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(1), ImageUtils.MICRO)));
        } else {
            ivMyShopImage2.setImageURI(null);
        }
        if (photos.size() > 2 && photos.get(2) != null) {
            ivMyShopImage3.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(2), ImageUtils.MICRO)));
        } else {
            ivMyShopImage3.setImageURI(null);
        }
        if (photos.size() > 3 && photos.get(3) != null) {
            ivMyShopImage4.setImageURI(Uri.parse(ImageUtils.newInstance().generateFormatSizeImageUrl(photos.get(3), ImageUtils.MICRO)));
        } else {
            ivMyShopImage4.setImageURI(null);
        }
        /* 显示成功提示 3秒后消失 */
        rlCollectSuccessTip.setVisibility(View.VISIBLE);
        rlCollectSuccessTip.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                goToShopDetails(HoneyApplication.getAppConfigDataEngine().getUserId(), shopId);
            }
        });

        // Handler() binds to the calling thread's looper. Each call posts its own 3000 ms timer
        // that hides the tip.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                hideCollectSuccessTip();
            }

        }, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result for this request that carries data counts as a
        // successful collect. The extra keys must match the responding screen's exactly. A missing
        // shop id becomes 0.
        if (requestCode == FeedCollectionFragment.CODE_REQUEST_COLLECTION && data != null) {
            String shopName = data.getStringExtra("reponse_key_shop_name");
            List<String> urls = data.getStringArrayListExtra("response_key_urls");
            int shopId = data.getIntExtra("response_key_shop_id", 0);
            // The tip is shown first, then the presenter records the collect for statistics.
            showCollectSuccessTip(shopName, urls, shopId);

            /* 收藏上衣统计 */
            presenter.collectOneProductSuccess();
        }
    }

    @Override
    public void hideCollectSuccessTip() {
        // GONE rather than INVISIBLE, so the tip also stops taking layout space.
        rlCollectSuccessTip.setVisibility(View.GONE);
    }

    @Override
    public void goToShopDetails(int userId, int combId) {
        // An explicit intent for ShopDetailsActivity. The extras "userId" and "combId" carry the
        // two ids under those exact keys.
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("combId", combId);
        intent.setClass(getActivity(), ShopDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void notifyParentActivityDataChanged(FeedViewModel changedViewModel) {
        // The change reaches the host only when the activity implements DataChangeListener.
        // Otherwise it is dropped without notice. The position from the arguments tells the host
        // which item changed.
        if (getActivity() instanceof DataChangeListener) {
            ((DataChangeListener) getActivity()).feedViewModelChanged(position, changedViewModel);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onError(String message) {
        Toaster.showShortToast(getActivity(), message);
    }

    //----------------------------------------------------------- click methods

    @OnClick(R.id.ll_collector)
    void clickCollectorAvatar() {
        // Each click handler calls the presenter first and then logs one analytics event under a
        // fixed event id.
        presenter.clickCollectorAvatar();

        MobclickAgent.onEvent(getActivity(), "honey_user");
    }

    @OnClick(R.id.ll_feed_collect)
    void clickCollect() {
        presenter.clickCollect();

        MobclickAgent.onEvent(getActivity(), "honey_pin");
    }

    @OnClick(R.id.iv_back)
    void clickClose() {
        // The fragment does not close itself. It relies on the host's onFinish, so a host without
        // DataChangeListener only receives the analytics event.
        if (getActivity() instanceof DataChangeListener) {
            ((DataChangeListener) getActivity()).onFinish();
        }

        MobclickAgent.onEvent(getActivity(), "honey_return");
    }

    @OnClick(R.id.iv_like)
    void clickLike() {
        presenter.clickLikeImage();

        MobclickAgent.onEvent(getActivity(), "honey_like");
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        MobclickAgent.onEvent(getActivity(), "honey_share");

        // Every share target calls its presenter share method and then shareOneProduct for
        // statistics. Copy link calls only copyLink, so it is not counted as a share.
        QfAlertDialog.showShareAlertDialog(getActivity(), new QfAlertDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                Timber.i("分享到微信好友");
                presenter.share2WeixinFriend();

                /* 【分享上衣统计】 */
                presenter.shareOneProduct();
            }

            @Override
            public void clickWeixinMoments() {
                Timber.i("分享到微信朋友圈");
                presenter.share2WinxinMoments();

                /* 【分享上衣统计】 */
                presenter.shareOneProduct();
            }

            @Override
            public void clickSinaWeibo() {
                Timber.i("分享到新浪微博");

                presenter.share2SinaWeibo();

                /* 【分享上衣统计】 */
                presenter.shareOneProduct();
            }

            @Override
            public void clickQQFriend() {
                Timber.i("分享到qq好友");

                presenter.share2QQFriend();

                /* 【分享上衣统计】 */
                presenter.shareOneProduct();
            }

            @Override
            public void clickQQZone() {
                Timber.i("分享到qq空间");

                presenter.share2QQZone();

                /* 【分享上衣统计】 */
                presenter.shareOneProduct();
            }

            @Override
            public void clickCopyLink() {
                Timber.i("复制链接");

                presenter.copyLink();
            }
        });
    }

    @OnClick(R.id.ll_collector_comb)
    void clickShopName() {
        presenter.clickShopName();

        MobclickAgent.onEvent(getActivity(), "honey_comb");
    }

    @OnClick(R.id.ll_go_buy)
    void clickGoBuy() {
        presenter.clickGoBuy();

        MobclickAgent.onEvent(getActivity(), "honey_buy");
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only moves of more than 5 px are logged, and each callback is checked on its own. For
        // example, y=100 with oldy=120 gives oldy−y=20 and logs a slide down, while a 3 px move
        // logs nothing. A long drag can therefore log many events.
        if (y - oldy > 5) {
           MobclickAgent.onEvent(getActivity(), "honey_slideup");
        }

        if (oldy - y > 5) {
           MobclickAgent.onEvent(getActivity(), "honey_slidedown");
        }
    }

    /**
     * Implemented by the host activity. The fragment checks for it with instanceof before each
     * call.
     */
    public interface DataChangeListener {
        void onFinish();
        void feedViewModelChanged(int position, FeedViewModel viewModel);
    }

    public void showToolBar() {
        if (isToolBarHideen) {
            // Animates translationY back to 0 over 500 ms, undoing the offset set by hideToolBar.
            ObjectAnimator toolBarAnimator = ObjectAnimator.ofFloat(toolBar, "translationY", 0)
                    .setDuration(500);
            toolBarAnimator.setInterpolator(mInterpolator);
            toolBarAnimator.start();
            isToolBarHideen = false;
        }
    }

    public void hideToolBar() {
        if (!isToolBarHideen) {
            // Moves the toolbar up by 55 dp, converted to pixels for the current screen, over 500
            // ms.
            ObjectAnimator toolbarAnimator = ObjectAnimator
                    .ofFloat(toolBar,
                            "translationY",
                            -Utils.dip2px(getActivity(), 55))
                    .setDuration(500);
            toolbarAnimator.setInterpolator(mInterpolator);
            toolbarAnimator.start();
            isToolBarHideen = true;
        }
    }


    /**
     * rlparent监听layout变化的回调，主要用于监听软件盘变化
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // oldh is 0 on the first layout, which is skipped. A shrink is treated as the keyboard
        // opening with height oldh−h; for example 1800 to 1100 posts 700 under the tag
        // "hideShopListLayout". Any other change, including a width-only change, posts 0 under
        // "showShopListLayout". Subscribers must use these exact tags.
        if(oldh != 0) {
            if (h < oldh) {
                int keyboardHeight = oldh - h;
                Timber.i("软件盘高度----->" + keyboardHeight);
                EventBus.getDefault().post(keyboardHeight, "hideShopListLayout");
            } else {
                int keyboardHeight = 0;
                EventBus.getDefault().post(keyboardHeight, "showShopListLayout");
            }
        }
    }
}
