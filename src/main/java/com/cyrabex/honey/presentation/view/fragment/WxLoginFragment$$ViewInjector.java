/*
 * Binds WxLoginFragment's loading overlay, loading image and first-launch image to views found by
 * id. Taps on the WeChat login layout go to clickWxLoginBtn through a debounced listener. That
 * layout is looked up only for its click and is kept in no field, so reset clears just the three
 * bound fields.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class WxLoginFragment$$ViewInjector<T extends com.cyrabex.honey.presentation.view.fragment.WxLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.iv_shoufa, "field 'ivShoufa'");
    target.ivShoufa = finder.castView(view, R.id.iv_shoufa, "field 'ivShoufa'");
    // The lookup is still required, so a layout without this id fails here even though no field
    // stores the view.
    view = finder.findRequiredView(source, R.id.ll_wc_login, "method 'clickWxLoginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickWxLoginBtn();
        }
      });
  }

  /**
   * After reset, showLoading and hideLoading in the fragment skip their work because they check
   * these fields for null.
   */
  @Override public void reset(T target) {
    target.flLoading = null;
    target.ivLoading = null;
    target.ivShoufa = null;
  }
}
