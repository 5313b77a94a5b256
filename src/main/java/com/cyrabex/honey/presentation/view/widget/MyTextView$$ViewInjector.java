/*
 * Binds the single tag-name TextView from the inflated layout into MyTextView.textView when
 * ButterKnife.inject runs, and clears that reference again on reset.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class MyTextView$$ViewInjector<T extends MyTextView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception rather than returning null, so the layout must
    // contain tv_tag_name.
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_tag_name, "field 'textView'");
  }

  @Override public void reset(T target) {
    target.textView = null;
  }
}
