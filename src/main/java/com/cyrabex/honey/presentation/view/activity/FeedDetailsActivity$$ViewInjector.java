/*
 * Binds FeedDetailsActivity's layout views to its fields, wires click handlers to its methods, and
 * can clear those fields again. inject looks up each view by resource id in source and casts it to
 * the declared type of the target field. For views that have handlers, it attaches a debounced
 * listener that forwards the tap to an activity method. reset is meant to run after inject and
 * nulls only the fields that inject assigned. The description strings passed to the finder appear
 * in its error message when a view cannot be found.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

/**
 * Implements the library's Injector contract, so that ButterKnife.inject(activity) can find and
 * run this binder for the activity type T.
 */
public class FeedDetailsActivity$$ViewInjector<T extends com.cyrabex.honey.presentation.view.activity.FeedDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is required, so an id that is absent from source makes the finder throw.
   * Fields bound earlier in the same call stay assigned. The single local view is reused for each
   * id in turn, so each listener must be attached right after its own lookup, before view is
   * reassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the view to the field's declared type, here MyRelativeLayout, and fails if
    // the layout holds a view of another class.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'myRelativeLayout'");
    target.myRelativeLayout = finder.castView(view, R.id.rl_parent, "field 'myRelativeLayout'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeaderImage'");
    target.ivHeaderImage = finder.castView(view, R.id.iv_header, "field 'ivHeaderImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvProdectPrice'");
    target.tvProdectPrice = finder.castView(view, R.id.tv_price, "field 'tvProdectPrice'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvProductDesc'");
    target.tvProductDesc = finder.castView(view, R.id.tv_desc, "field 'tvProductDesc'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_collector_avatar, "field 'ivCollectorAvatar' and method 'clickCollectorAvatar'");
    target.ivCollectorAvatar = finder.castView(view, R.id.iv_collector_avatar, "field 'ivCollectorAvatar'");
    // The debouncing listener drops rapid repeat taps, so the activity method runs once per burst.
    // The clicked view p0 is not passed on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCollectorAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_collector_name, "field 'tvCollectorName'");
    target.tvCollectorName = finder.castView(view, R.id.tv_collector_name, "field 'tvCollectorName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'clickShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickShopName();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_image_details, "field 'llImageDetails'");
    target.llImageDetails = finder.castView(view, R.id.ll_image_details, "field 'llImageDetails'");
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'tvSourceName'");
    target.tvSourceName = finder.castView(view, R.id.tv_source_name, "field 'tvSourceName'");
    view = finder.findRequiredView(source, R.id.iv_source_avatar, "field 'ivSourceAvatar'");
    target.ivSourceAvatar = finder.castView(view, R.id.iv_source_avatar, "field 'ivSourceAvatar'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo1, "field 'ivShopPhoto1'");
    target.ivShopPhoto1 = finder.castView(view, R.id.iv_shop_photo1, "field 'ivShopPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo2, "field 'ivShopPhoto2'");
    target.ivShopPhoto2 = finder.castView(view, R.id.iv_shop_photo2, "field 'ivShopPhoto2'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo3, "field 'ivShopPhoto3'");
    target.ivShopPhoto3 = finder.castView(view, R.id.iv_shop_photo3, "field 'ivShopPhoto3'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo4, "field 'ivShopPhoto4'");
    target.ivShopPhoto4 = finder.castView(view, R.id.iv_shop_photo4, "field 'ivShopPhoto4'");
    // The activity slides this toolbar in and out by animating its translationY, so the field must
    // be bound before any scrolling happens.
    view = finder.findRequiredView(source, R.id.detail_toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.detail_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.sv_feed_detail, "field 'svFeedDetail'");
    target.svFeedDetail = finder.castView(view, R.id.sv_feed_detail, "field 'svFeedDetail'");
    view = finder.findRequiredView(source, R.id.rl_collect_success, "field 'rlCollectSuccessTip'");
    target.rlCollectSuccessTip = finder.castView(view, R.id.rl_collect_success, "field 'rlCollectSuccessTip'");
    view = finder.findRequiredView(source, R.id.tv_my_shop_name, "field 'tvMyShopName'");
    target.tvMyShopName = finder.castView(view, R.id.tv_my_shop_name, "field 'tvMyShopName'");
    view = finder.findRequiredView(source, R.id.iv_my_shop_photo1, "field 'ivMyShopImage1'");
    target.ivMyShopImage1 = finder.castView(view, R.id.iv_my_shop_photo1, "field 'ivMyShopImage1'");
    view = finder.findRequiredView(source, R.id.iv_my_shop_photo2, "field 'ivMyShopImage2'");
    target.ivMyShopImage2 = finder.castView(view, R.id.iv_my_shop_photo2, "field 'ivMyShopImage2'");
    view = finder.findRequiredView(source, R.id.iv_my_shop_photo3, "field 'ivMyShopImage3'");
    target.ivMyShopImage3 = finder.castView(view, R.id.iv_my_shop_photo3, "field 'ivMyShopImage3'");
    view = finder.findRequiredView(source, R.id.iv_my_shop_photo4, "field 'ivMyShopImage4'");
    target.ivMyShopImage4 = finder.castView(view, R.id.iv_my_shop_photo4, "field 'ivMyShopImage4'");
    // The activity only reads and sets ivLike's selected state. Taps on it are forwarded to
    // clickLike.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'clickLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickLike();
        }
      });
    // This id, like iv_back and iv_share below, only gets a handler and is never stored in a
    // field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_feed_collect, "method 'clickCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCollect();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickClose();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickShare();
        }
      });
  }

  /**
   * Nulls each field set in inject, in the same order, so the activity no longer holds those view
   * references. Click listeners already set on the views are not removed.
   */
  @Override public void reset(T target) {
    target.myRelativeLayout = null;
    target.ivHeaderImage = null;
    target.tvProductName = null;
    target.tvProdectPrice = null;
    target.tvCollectCount = null;
    target.tvLikeCount = null;
    target.tvProductDesc = null;
    target.ivCollectorAvatar = null;
    target.tvCollectorName = null;
    target.tvShopName = null;
    target.llImageDetails = null;
    target.tvSourceName = null;
    target.ivSourceAvatar = null;
    target.ivShopPhoto1 = null;
    target.ivShopPhoto2 = null;
    target.ivShopPhoto3 = null;
    target.ivShopPhoto4 = null;
    target.toolBar = null;
    target.svFeedDetail = null;
    target.rlCollectSuccessTip = null;
    target.tvMyShopName = null;
    target.ivMyShopImage1 = null;
    target.ivMyShopImage2 = null;
    target.ivMyShopImage3 = null;
    target.ivMyShopImage4 = null;
    target.ivLike = null;
  }
}
