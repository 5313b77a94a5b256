/*
 * Binds the loading frame, loading image and web view from the inflated layout to
 * CommonWebFragment's fields, and routes taps on the back image to clickBack; reset sets the three
 * fields back to null.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

// Generated code from Butter Knife. Do not modify!
public class CommonWebFragment$$ViewInjector<T extends com.cyrabex.honey.presentation.view.fragment.CommonWebFragment> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup carries a description of the field or method it feeds, so the layout must
   * contain all four ids for injection to succeed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.wv_common, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_common, "field 'webView'");
    // The back image gets no field, only a click listener, and the debouncing listener keeps rapid
    // repeat taps from calling clickBack twice.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Only the view fields are cleared and the back listener stays attached, which is why
   * showLoading and hideLoading check these fields for null.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.webView = null;
  }
}
