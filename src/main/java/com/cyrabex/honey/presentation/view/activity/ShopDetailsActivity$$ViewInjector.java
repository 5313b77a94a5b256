/*
 * Binds the views of ShopDetailsActivity. inject resolves thirteen fields by id and casts each to
 * its declared type. It also attaches debounced click handlers for the follow toggle, the back
 * button and the share button, each calling the matching target method. reset nulls the same
 * thirteen fields and leaves the listeners on the views.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class ShopDetailsActivity$$ViewInjector<T extends com.cyrabex.honey.presentation.view.activity.ShopDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.pb_loading_more, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_loading_more, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rv_product_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_product_list, "field 'recyclerView'");
    // ll_add_follow is both a field and a click target, so one lookup feeds both the cast and the
    // listener, and the description names both uses for the missing-view error.
    view = finder.findRequiredView(source, R.id.ll_add_follow, "field 'llAddFollow' and method 'clickAddFollow'");
    target.llAddFollow = finder.castView(view, R.id.ll_add_follow, "field 'llAddFollow'");
    // The listener goes on the same view object just stored in llAddFollow, so clickAddFollow
    // fires for taps anywhere in that layout.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAddFollow();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.iv_is_followed, "field 'ivIsFollowed'");
    target.ivIsFollowed = finder.castView(view, R.id.iv_is_followed, "field 'ivIsFollowed'");
    view = finder.findRequiredView(source, R.id.tv_is_followed, "field 'tvIsFollowed'");
    target.tvIsFollowed = finder.castView(view, R.id.tv_is_followed, "field 'tvIsFollowed'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    // castView casts to the field's declared type, here RecyclerViewHeader. If the layout puts a
    // different class at this id, the failure is reported with the id and description rather than
    // as a bare cast error.
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.shop_detail_view, "field 'shopDetailHeaderView'");
    target.shopDetailHeaderView = finder.castView(view, R.id.shop_detail_view, "field 'shopDetailHeaderView'");
    view = finder.findRequiredView(source, R.id.ll_comb_empty, "field 'llCombEmpty'");
    target.llCombEmpty = finder.castView(view, R.id.ll_comb_empty, "field 'llCombEmpty'");
    view = finder.findRequiredView(source, R.id.tv_comb_empty, "field 'tvCombEmpty'");
    target.tvCombEmpty = finder.castView(view, R.id.tv_comb_empty, "field 'tvCombEmpty'");
    // iv_back and iv_shop_share are looked up only to attach listeners; the target keeps no field
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_shop_share, "method 'clickShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickShare();
        }
      });
  }

  /**
   * Clears the fields in the same order inject set them; the click handlers stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.llAddFollow = null;
    target.ivEdit = null;
    target.ivIsFollowed = null;
    target.tvIsFollowed = null;
    target.swipeRefreshLayout = null;
    target.header = null;
    target.shopDetailHeaderView = null;
    target.llCombEmpty = null;
    target.tvCombEmpty = null;
  }
}
