/*
 * Binds the five view fields that FeedListFragment reads from its layout. For each id, inject
 * finds the view in source through the Finder, casts it to the field's type and stores it on the
 * target. reset sets the same fields back to null, so the fragment drops its references to those
 * views.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class FeedListFragment$$ViewInjector<T extends FeedListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure's message. Each pair of lines must therefore keep its id and field
    // name matched.
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.pb_loading_more, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_loading_more, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rv_feeds, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_feeds, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears every field that inject assigned. A field added to inject needs a matching null here.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.progressBar = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
