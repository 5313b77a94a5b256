/*
 * Binds the sex-choice fragment's views to its fields and wires its taps. inject finds each
 * required view in source by resource id and casts it into the matching target field. The two
 * images and the next button also get a debounced click listener that calls the fragment's
 * handler. reset nulls every field that inject filled, so after reset those fields must not be
 * read until inject runs again.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class SexChooseFragment$$ViewInjector<T extends SexChooseFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from the layout; the description
    // string names the field and method for that message.
    view = finder.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'clickImamgeMan'");
    target.ivMan = finder.castView(view, R.id.iv_man, "field 'ivMan'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap doesn't run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickImamgeMan();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_woman, "field 'ivWoman' and method 'clickImamgeWoman'");
    target.ivWoman = finder.castView(view, R.id.iv_woman, "field 'ivWoman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickImamgeWoman();
        }
      });
    // The two labels are only stored in fields and get no listener; the click handlers recolour
    // them.
    view = finder.findRequiredView(source, R.id.tv_sex_choose_man, "field 'tvMan'");
    target.tvMan = finder.castView(view, R.id.tv_sex_choose_man, "field 'tvMan'");
    view = finder.findRequiredView(source, R.id.tv_sex_choose_woman, "field 'tvWoman'");
    target.tvWoman = finder.castView(view, R.id.tv_sex_choose_woman, "field 'tvWoman'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'clickNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickNext();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
  }

  /**
   * Covers the same seven fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.ivMan = null;
    target.ivWoman = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.tvNext = null;
    target.flLoading = null;
    target.ivLoading = null;
  }
}
