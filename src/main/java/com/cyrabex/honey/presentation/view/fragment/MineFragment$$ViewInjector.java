/*
 * Binds the fields and click handlers of MineFragment to views in its layout. Each required view
 * is looked up by id, cast to the field's type and assigned to the target. Three of those views
 * also get debounced click listeners that call back into the fragment. reset later clears every
 * field that inject assigned.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  /**
   * The description string passed to each lookup names the field or method involved, so a missing
   * or wrongly typed view produces an error that identifies which binding failed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'shopsRecycleView'");
    target.shopsRecycleView = finder.castView(view, R.id.rv_shop_list, "field 'shopsRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.pb_loading_more, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_loading_more, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    // A single lookup serves both the field and the click handler, so the back icon must exist in
    // the layout even if the field goes unused.
    view = finder.findRequiredView(source, R.id.iv_mine_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, R.id.iv_mine_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wx_custom_service, "field 'tvWxCustomService' and method 'clickCustomService'");
    target.tvWxCustomService = finder.castView(view, R.id.tv_wx_custom_service, "field 'tvWxCustomService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickCustomService();
        }
      });
    view = finder.findRequiredView(source, R.id.mine_toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.mine_toolbar, "field 'toolBar'");
    // The share icon only gets a click handler and no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_mine_share, "method 'clickShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickShare();
        }
      });
  }

  /**
   * Only the eight fields are nulled here; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.shopsRecycleView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.flLoading = null;
    target.ivLoading = null;
    target.ivBack = null;
    target.tvWxCustomService = null;
    target.toolBar = null;
  }
}
