/*
 * Binds the eight view fields of a ShopListItemLayout to the views with matching ids found under a
 * source object, and clears them again. inject looks up each view through the Finder and casts it
 * to the field's type before assigning it. reset nulls the same eight fields, so the target stops
 * holding those views until inject runs again.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class ShopListItemLayout$$ViewInjector<T extends com.cyrabex.honey.presentation.view.widget.ShopListItemLayout>
    implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * injection fail with a message naming the quoted field. The single local view is reused for
   * every id in turn, and castView checks that the found view fits the field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_shop_photos, "field 'llShopPhotos'");
    target.llShopPhotos = finder.castView(view, R.id.ll_shop_photos, "field 'llShopPhotos'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo_default, "field 'ivShopPhotoDefault'");
    target.ivShopPhotoDefault = finder.castView(view, R.id.iv_shop_photo_default, "field 'ivShopPhotoDefault'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo1, "field 'ivShopPhoto1'");
    target.ivShopPhoto1 = finder.castView(view, R.id.iv_shop_photo1, "field 'ivShopPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo2, "field 'ivShopPhoto2'");
    target.ivShopPhoto2 = finder.castView(view, R.id.iv_shop_photo2, "field 'ivShopPhoto2'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo3, "field 'ivShopPhoto3'");
    target.ivShopPhoto3 = finder.castView(view, R.id.iv_shop_photo3, "field 'ivShopPhoto3'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo4, "field 'ivShopPhoto4'");
    target.ivShopPhoto4 = finder.castView(view, R.id.iv_shop_photo4, "field 'ivShopPhoto4'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
  }

  /**
   * Clears exactly the fields that inject assigned. After this call the target's widget fields are
   * null and must not be used before the next inject.
   */
  @Override public void reset(T target) {
    target.llShopPhotos = null;
    target.ivShopPhotoDefault = null;
    target.ivShopPhoto1 = null;
    target.ivShopPhoto2 = null;
    target.ivShopPhoto3 = null;
    target.ivShopPhoto4 = null;
    target.tvShopName = null;
    target.rlParent = null;
  }
}
