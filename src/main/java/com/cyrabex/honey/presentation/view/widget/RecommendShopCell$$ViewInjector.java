/*
 * Binds RecommendShopCell's views from view_recommend_shop: the collector avatar and name, the
 * shop name, the follow toggle parts, three product photo slots and two count labels. It also
 * attaches debounced click handlers that call clickAddFollow for the follow area and clickItem for
 * the whole card.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class RecommendShopCell$$ViewInjector<T extends RecommendShopCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an exception if the id is missing, so a layout lacking
    // any of these ids breaks inflation of the cell instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_collector_avatar, "field 'ivCollectorAvatar'");
    target.ivCollectorAvatar = finder.castView(view, R.id.iv_collector_avatar, "field 'ivCollectorAvatar'");
    view = finder.findRequiredView(source, R.id.tv_collector_name, "field 'tvCollectorName'");
    target.tvCollectorName = finder.castView(view, R.id.tv_collector_name, "field 'tvCollectorName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // ll_add_follow is both stored as llAddFollow and used as a click target, so the one lookup
    // feeds the field and the listener.
    view = finder.findRequiredView(source, R.id.ll_add_follow, "field 'llAddFollow' and method 'clickAddFollow'");
    target.llAddFollow = finder.castView(view, R.id.ll_add_follow, "field 'llAddFollow'");
    // Rapid repeated taps on the follow area are collapsed by ButterKnife's debouncing, so
    // clickAddFollow is not fired twice for one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickAddFollow();
        }
      });
    // The icon and the label inside the follow area are bound separately, because
    // setFollowedStatus and setUnfollowedStatus restyle each one.
    view = finder.findRequiredView(source, R.id.iv_is_followed, "field 'ivIsFollowed'");
    target.ivIsFollowed = finder.castView(view, R.id.iv_is_followed, "field 'ivIsFollowed'");
    view = finder.findRequiredView(source, R.id.tv_is_followed, "field 'tvIsFollowed'");
    target.tvIsFollowed = finder.castView(view, R.id.tv_is_followed, "field 'tvIsFollowed'");
    // The photo strip container is bound so the cell's constructor can resize it from the screen
    // width.
    view = finder.findRequiredView(source, R.id.ll_product_photos, "field 'llProductPhotos'");
    target.llProductPhotos = finder.castView(view, R.id.ll_product_photos, "field 'llProductPhotos'");
    view = finder.findRequiredView(source, R.id.iv_product1, "field 'ivProduct1'");
    target.ivProduct1 = finder.castView(view, R.id.iv_product1, "field 'ivProduct1'");
    view = finder.findRequiredView(source, R.id.iv_product2, "field 'ivProduct2'");
    target.ivProduct2 = finder.castView(view, R.id.iv_product2, "field 'ivProduct2'");
    view = finder.findRequiredView(source, R.id.iv_product3, "field 'ivProduct3'");
    target.ivProduct3 = finder.castView(view, R.id.iv_product3, "field 'ivProduct3'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    // cv_parent is bound only for its click, so it has no field and reset does not touch it.
    view = finder.findRequiredView(source, R.id.cv_parent, "method 'clickItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickItem();
        }
      });
  }

  /**
   * Nulls the twelve field references only; the two click listeners remain on their views and will
   * still call into the target.
   */
  @Override public void reset(T target) {
    target.ivCollectorAvatar = null;
    target.tvCollectorName = null;
    target.tvShopName = null;
    target.llAddFollow = null;
    target.ivIsFollowed = null;
    target.tvIsFollowed = null;
    target.llProductPhotos = null;
    target.ivProduct1 = null;
    target.ivProduct2 = null;
    target.ivProduct3 = null;
    target.tvCollectCount = null;
    target.tvFansCount = null;
  }
}
