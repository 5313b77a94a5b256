/*
 * Binds TagChooseFragment's loading overlay, loading image, tag list, title and next button to
 * views found by id in the source, and routes taps on the next button to clickNext. inject must
 * run before the fragment uses these fields. reset sets all five back to null, and the fragment's
 * loading methods check for that.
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

public class TagChooseFragment$$ViewInjector<T extends com.cyrabex.honey.presentation.view.fragment.TagChooseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.rv_tag_choose, "field 'rvTagChoose'");
    target.rvTagChoose = finder.castView(view, R.id.rv_tag_choose, "field 'rvTagChoose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the tvNext field and the clickNext handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'clickNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The debouncing listener keeps a fast double tap from running clickNext twice and opening the
    // next fragment twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickNext();
        }
      });
  }

  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.rvTagChoose = null;
    target.tvTitle = null;
    target.tvNext = null;
  }
}
