/*
 * Wires PersonShopListCell to its layout: it looks up each photo slot, the shop name, the default
 * image and the follow button. It also attaches debounced click handlers that route follow-button
 * and card taps to the cell's package-private click methods.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class PersonShopListCell$$ViewInjector<T extends PersonShopListCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo_default, "field 'ivShopPhotoDefault'");
    target.ivShopPhotoDefault = finder.castView(view, R.id.iv_shop_photo_default, "field 'ivShopPhotoDefault'");
    view = finder.findRequiredView(source, R.id.ll_shop_photos, "field 'llShopPhotos'");
    target.llShopPhotos = finder.castView(view, R.id.ll_shop_photos, "field 'llShopPhotos'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo1, "field 'ivShopPhoto1'");
    target.ivShopPhoto1 = finder.castView(view, R.id.iv_shop_photo1, "field 'ivShopPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo2, "field 'ivShopPhoto2'");
    target.ivShopPhoto2 = finder.castView(view, R.id.iv_shop_photo2, "field 'ivShopPhoto2'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo3, "field 'ivShopPhoto3'");
    target.ivShopPhoto3 = finder.castView(view, R.id.iv_shop_photo3, "field 'ivShopPhoto3'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo4, "field 'ivShopPhoto4'");
    target.ivShopPhoto4 = finder.castView(view, R.id.iv_shop_photo4, "field 'ivShopPhoto4'");
    // This one view serves both as a field and as a click target, so the same lookup feeds the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.bt_add_follow, "field 'btAddFollow' and method 'clickFollowLayout'");
    target.btAddFollow = finder.castView(view, R.id.bt_add_follow, "field 'btAddFollow'");
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before doClick
    // runs, so a quick double tap calls clickFollowLayout once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickFollowLayout();
        }
      });
    // card_view is bound only for its click and is never stored in a field, which is why reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.card_view, "method 'clickCardView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickCardView();
        }
      });
  }

  /**
   * Only the field references are nulled here. The click listeners set in inject stay attached to
   * the views, so a later click still reaches the target.
   */
  @Override public void reset(T target) {
    target.tvShopName = null;
    target.ivShopPhotoDefault = null;
    target.llShopPhotos = null;
    target.ivShopPhoto1 = null;
    target.ivShopPhoto2 = null;
    target.ivShopPhoto3 = null;
    target.ivShopPhoto4 = null;
    target.btAddFollow = null;
  }
}
