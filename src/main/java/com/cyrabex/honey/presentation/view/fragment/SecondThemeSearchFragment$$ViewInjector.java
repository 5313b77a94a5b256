/*
 * Binds the eight widget fields of a SecondThemeSearchFragment to views found by resource id in a
 * source, and attaches a click handler to the back button that calls the fragment's clickBack.
 * Each lookup is required and cast to the field's type, so the layout must contain every id with a
 * matching widget class. reset clears the eight fields but leaves the back button's listener in
 * place.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.view.widget.MyGallery;
import com.cyrabex.honey.presentation.view.widget.RecyclerViewHeader;

public class SecondThemeSearchFragment$$ViewInjector<T extends SecondThemeSearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.pb_loading_more, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_loading_more, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_current_theme, "field 'tvCurrentTheme'");
    target.tvCurrentTheme = finder.castView(view, R.id.tv_current_theme, "field 'tvCurrentTheme'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_comb_list, "field 'rvCombList'");
    target.rvCombList = finder.castView(view, R.id.rv_comb_list, "field 'rvCombList'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.second_theme_recycle_view, "field 'secondThemeRecycleView'");
    target.secondThemeRecycleView = finder.castView(view, R.id.second_theme_recycle_view, "field 'secondThemeRecycleView'");
    // The back button is looked up only so it can receive the listener; no field stores it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step,
    // posted after the first click, has run, so a fast double tap calls clickBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * After this, fragment methods without null checks, such as setting the theme text or toggling
   * the refresh spinner, will throw if they are called.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.progressBar = null;
    target.tvCurrentTheme = null;
    target.swipeRefreshLayout = null;
    target.rvCombList = null;
    target.header = null;
    target.secondThemeRecycleView = null;
  }
}
