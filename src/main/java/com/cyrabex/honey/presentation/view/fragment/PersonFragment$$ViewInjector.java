/*
 * Binds the views of the inflated person screen to a PersonFragment and wires three click
 * handlers, in the pattern ButterKnife uses for its injectors. inject looks up each view by id
 * through the finder, casts it to the field's type and assigns it. reset clears those same fields.
 * inject must run after the layout exists and before any field is read. reset belongs after the
 * view is destroyed, so the fragment keeps no references to dead views.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class PersonFragment$$ViewInjector<T extends PersonFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout lacking rv_shop_list fails here instead of leaving a null field behind.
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
    // This view is both a field and a click target, so its description names both, and the
    // listener below is attached to the same view object.
    view = finder.findRequiredView(source, R.id.iv_mine_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, R.id.iv_mine_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handed off, so a rapid double tap on back reaches clickBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mine_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_mine_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.mine_toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.mine_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.ll_add_follow, "field 'llAddFollow' and method 'clickToolBarAddFollow'");
    target.llAddFollow = finder.castView(view, R.id.ll_add_follow, "field 'llAddFollow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickToolBarAddFollow();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_is_followed, "field 'ivIsFollowed'");
    target.ivIsFollowed = finder.castView(view, R.id.iv_is_followed, "field 'ivIsFollowed'");
    view = finder.findRequiredView(source, R.id.tv_is_followed, "field 'tvIsFollowed'");
    target.tvIsFollowed = finder.castView(view, R.id.tv_is_followed, "field 'tvIsFollowed'");
    // The share icon has a click handler but no field, so it is looked up and never cast or
    // stored, and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_mine_share, "method 'clickShare'");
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
   * Nulls each field that inject filled; the click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.shopsRecycleView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.flLoading = null;
    target.ivLoading = null;
    target.ivBack = null;
    target.ivEdit = null;
    target.toolBar = null;
    target.llAddFollow = null;
    target.ivIsFollowed = null;
    target.tvIsFollowed = null;
  }
}
