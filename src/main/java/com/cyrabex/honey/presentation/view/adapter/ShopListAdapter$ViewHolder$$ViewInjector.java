/*
 * Wires a shop list row's views into its ViewHolder fields and releases them again. The inject
 * method runs when a ViewHolder is built for a non-header row: it looks up each id under the row's
 * view and casts it to the field's declared type. The reset method sets the same seven fields back
 * to null, so the holder no longer refers to those views.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.honey.R;

// Generated code from Butter Knife. Do not modify!
public class ShopListAdapter$ViewHolder$$ViewInjector<T extends ShopListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The quoted field description goes into the
   * error Butter Knife raises when the id is missing or the view has an incompatible type, so the
   * row layout must contain all seven ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  /**
   * Clears exactly the fields that inject fills, so the holder must be injected again before any
   * binding touches them.
   */
  @Override public void reset(T target) {
    target.tvShopName = null;
    target.ivShopPhotoDefault = null;
    target.llShopPhotos = null;
    target.ivShopPhoto1 = null;
    target.ivShopPhoto2 = null;
    target.ivShopPhoto3 = null;
    target.ivShopPhoto4 = null;
  }
}
