/*
 * Binds RecommendCombChooseFragment's view fields to the views of its inflated layout and connects
 * the next button to the fragment's click handler. inject looks up each required view by id, casts
 * it to the field's type and stores it, then gives tv_next a debouncing listener that calls
 * clickNext. reset nulls the same five fields so the fragment no longer holds views that have been
 * torn down.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class RecommendCombChooseFragment$$ViewInjector<T extends com.cyrabex.honey.presentation.view.fragment.RecommendCombChooseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, so every
    // view listed here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.rv_shop_choose, "field 'rvShopChoose'");
    target.rvShopChoose = finder.castView(view, R.id.rv_shop_choose, "field 'rvShopChoose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method because this one view fills tvNext and
    // also receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'clickNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The debouncing listener drops repeat taps that arrive in quick succession, so clickNext is
    // not run twice for one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickNext();
        }
      });
  }

  /**
   * Only field references are cleared; the click listener stays on the view itself.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.rvShopChoose = null;
    target.tvTitle = null;
    target.tvNext = null;
  }
}
