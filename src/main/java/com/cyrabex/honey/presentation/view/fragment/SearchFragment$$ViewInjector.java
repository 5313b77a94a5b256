/*
 * Binds SearchFragment's list, refresh and loading view fields to its inflated layout and connects
 * the search bar to the fragment's click handler. inject finds each required view by id, casts it
 * to the field's type and stores it, then gives ll_search a debouncing listener that calls
 * clickSearchMore. reset nulls the four stored fields.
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

public class SearchFragment$$ViewInjector<T extends com.cyrabex.honey.presentation.view.fragment.SearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with the quoted description, so the layout must contain every view looked
    // up here.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_category, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_category, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    // ll_search is looked up only to receive the listener and is never stored in a field, which is
    // why reset does not clear it.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'clickSearchMore'");
    // Debouncing drops repeated quick taps so the search screen is not opened twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSearchMore();
        }
      });
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.flLoading = null;
    target.ivLoading = null;
  }
}
