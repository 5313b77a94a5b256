/*
 * Binds the build-shop screen's views into a ShopBuildActivity. inject looks up each view by id in
 * source, casts it into the matching target field, and wires the close and build buttons to the
 * target's close and buildNewShop methods through debouncing listeners. reset clears only the
 * three field references; the listeners stay on the views. inject must run before any of those
 * fields are read.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class ShopBuildActivity$$ViewInjector<T extends com.cyrabex.honey.presentation.view.activity.ShopBuildActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the binding in the error raised when the id is absent from
    // source, so a layout without et_shop_name fails here rather than later.
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParentView'");
    target.rlParentView = finder.castView(view, R.id.rl_parent, "field 'rlParentView'");
    view = finder.findRequiredView(source, R.id.tv_input_name_tip, "field 'tvInputNameTip'");
    target.tvInputNameTip = finder.castView(view, R.id.tv_input_name_tip, "field 'tvInputNameTip'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls close once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_buildShop, "method 'buildNewShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.buildNewShop();
        }
      });
  }

  /**
   * The two buttons are bound only to methods, so they have no field to clear here.
   */
  @Override public void reset(T target) {
    target.etShopName = null;
    target.rlParentView = null;
    target.tvInputNameTip = null;
  }
}
