/*
 * Binds the category text and confirm icon of a ShopCategoryViewItem as a ButterKnife Injector:
 * inject finds, casts and stores both views by id, reset nulls them, and no click handlers are
 * attached.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class ShopCategoryViewItem$$ViewInjector<T extends ShopCategoryViewItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_category, "field 'tvShopCategory'");
    target.tvShopCategory = finder.castView(view, R.id.tv_shop_category, "field 'tvShopCategory'");
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm'");
    target.ivConfirm = finder.castView(view, R.id.iv_confirm, "field 'ivConfirm'");
  }

  @Override public void reset(T target) {
    target.tvShopCategory = null;
    target.ivConfirm = null;
  }
}
