/*
 * Binds the seven widget fields of a SearchResultFragment to views found by resource id inside a
 * source object, and later clears them. inject looks up each id with the finder and casts the
 * result to the field's declared type. The quoted field name only labels an error. reset nulls the
 * same seven fields, and the fragment's loading methods guard against that state.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class SearchResultFragment$$ViewInjector<T extends SearchResultFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: ButterKnife's finder throws when an id is absent from the source, so
   * the fragment's layout must contain all seven ids. The cast is checked only at runtime, so an
   * id that belongs to a different widget class fails here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_loading_more, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_loading_more, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_feeds, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_feeds, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'");
    target.llSearchEmpty = finder.castView(view, R.id.ll_search_empty, "field 'llSearchEmpty'");
    view = finder.findRequiredView(source, R.id.tv_search_empty, "field 'tvSearchEmpty'");
    target.tvSearchEmpty = finder.castView(view, R.id.tv_search_empty, "field 'tvSearchEmpty'");
  }

  /**
   * After this, any fragment method that touches these fields without a null check will throw.
   */
  @Override public void reset(T target) {
    target.progressBar = null;
    target.flLoading = null;
    target.ivLoading = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llSearchEmpty = null;
    target.tvSearchEmpty = null;
  }
}
