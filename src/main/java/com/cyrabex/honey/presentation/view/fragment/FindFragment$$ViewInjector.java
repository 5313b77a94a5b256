/*
 * Binds FindFragment's four view fields and its search click. inject finds each id in source
 * through the Finder, casts it to the field type and assigns it. It then attaches a click listener
 * to ll_search that calls clickSearchMore on the target. reset nulls the four fields.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class FindFragment$$ViewInjector<T extends FindFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_find, "field 'rvFind'");
    target.rvFind = finder.castView(view, R.id.rv_find, "field 'rvFind'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.ll_search, "method 'clickSearchMore'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap triggers clickSearchMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSearchMore();
      }
    });
  }

  /**
   * The search view is not kept in a field, so only the four bound fields have anything to clear.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.rvFind = null;
    target.flLoading = null;
    target.ivLoading = null;
  }
}
