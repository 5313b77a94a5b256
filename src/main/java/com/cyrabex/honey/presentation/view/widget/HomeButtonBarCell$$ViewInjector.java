package com.cyrabex.honey.presentation.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class HomeButtonBarCell$$ViewInjector<T extends HomeButtonBarCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required. A cell layout without text or image fails injection here.
    view = (View) finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.text, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image, "field 'imageView'");
  }

  /**
   * Clears the bindings; later calls to setType or changeFocusStatus would then hit null views.
   */
  @Override public void reset(T target) {
    target.textView = null;
    target.imageView = null;
  }
}
