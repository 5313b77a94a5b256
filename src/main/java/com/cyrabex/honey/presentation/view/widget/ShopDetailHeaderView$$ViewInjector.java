/*
 * Binds the six views of a ShopDetailHeaderView and wires its two tap targets, acting as a
 * ButterKnife Injector. inject finds each id in the source, casts it and stores it. The avatar
 * view is both stored and given a debounced listener calling clickUserAvatar, while ll_header only
 * gets a listener calling clickHeaderLayout. reset nulls the six fields and leaves the listeners
 * in place.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class ShopDetailHeaderView$$ViewInjector<T extends ShopDetailHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and its listener, so the error text names both.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'clickUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    // The debouncing listener filters taps that arrive in quick succession, so a fast double tap
    // does not run clickUserAvatar twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickUserAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    // ll_header has no field, so it is found only to attach its listener and needs no clearing in
    // reset.
    view = finder.findRequiredView(source, R.id.ll_header, "method 'clickHeaderLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHeaderLayout();
        }
      });
  }

  @Override public void reset(T target) {
    target.ivUserAvatar = null;
    target.tvShopName = null;
    target.tvUserName = null;
    target.tvCollection = null;
    target.tvLike = null;
    target.tvFans = null;
  }
}
