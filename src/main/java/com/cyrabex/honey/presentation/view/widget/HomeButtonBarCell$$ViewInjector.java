/*
 * Binds a bar cell's label and icon views to its textView and imageView fields and nulls both in
 * reset. findRequiredView fails, with the quoted field name in its message, if the cell layout
 * lacks either id.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class HomeButtonBarCell$$ViewInjector<T extends HomeButtonBarCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.textView = null;
    target.imageView = null;
  }
}
