/*
 * Binds the shop-build dialog's views to ShopBuildFragment's fields and hooks up its input
 * handlers. The shop-name field gets a TextWatcher that calls onShopNameInputChanged on every text
 * change. The build and close images get debounced click listeners calling clickConfirm and
 * clickClose. The remaining views are only stored. reset nulls the seven stored fields.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

import me.xiaopan.android.widget.LinearLineWrapLayout;

public class ShopBuildFragment$$ViewInjector<T extends ShopBuildFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with this description naming the field and the
    // text-change method.
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onShopNameInputChanged'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only this callback forwards to the fragment; it fires on every change to the text,
        // including changes made from code, so the character counter always follows the field.
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.onShopNameInputChanged();
        }

        // beforeTextChanged and afterTextChanged are required by TextWatcher and deliberately do
        // nothing.
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.tv_input_num_tip, "field 'tvInputNumTip'");
    target.tvInputNumTip = finder.castView(view, R.id.tv_input_num_tip, "field 'tvInputNumTip'");
    view = finder.findRequiredView(source, R.id.ll_choose_theme, "field 'llChooseTheme'");
    target.llChooseTheme = finder.castView(view, R.id.ll_choose_theme, "field 'llChooseTheme'");
    view = finder.findRequiredView(source, R.id.iv_buildShop, "field 'ivCreateShop' and method 'clickConfirm'");
    target.ivCreateShop = finder.castView(view, R.id.iv_buildShop, "field 'ivCreateShop'");
    // Debounced, so rapid double taps on the build image reach clickConfirm only once per handled
    // tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickConfirm();
        }
      });
    // The scroll view is stored so the fragment can attach its touch listener and hide the
    // keyboard through it.
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'svParent'");
    target.svParent = finder.castView(view, R.id.sv_parent, "field 'svParent'");
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    // The close image is looked up only to attach its listener and is kept in no field, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickClose();
        }
      });
  }

  /**
   * Nulls the seven fields that inject assigns; the close image's listener stays on its view.
   */
  @Override public void reset(T target) {
    target.etShopName = null;
    target.tvInputNumTip = null;
    target.llChooseTheme = null;
    target.ivCreateShop = null;
    target.svParent = null;
    target.flLoading = null;
    target.ivLoading = null;
  }
}
