/*
 * Binds five views of a RecycleViewItemView2 and hooks its card tap, acting as a ButterKnife
 * Injector. inject finds each id in the source, casts it to the field's type and stores it, while
 * cv_parent gets only a debouncing listener that calls clickParent. reset nulls the five fields.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class RecycleViewItemView2$$ViewInjector<T extends RecycleViewItemView2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    // cv_parent is not stored on the target, yet findRequiredView still throws if the layout lacks
    // it.
    view = finder.findRequiredView(source, R.id.cv_parent, "method 'clickParent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickParent();
        }
      });
  }

  /**
   * The listener attached to cv_parent in inject is not removed here.
   */
  @Override public void reset(T target) {
    target.ivHeader = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCollection = null;
    target.tvLike = null;
  }
}
