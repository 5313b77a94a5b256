/*
 * Binds the view with id bottombar to HomeActivity's homeBottomBar field through ButterKnife's
 * finder, failing if the view is missing or can't be cast; reset sets the field back to null.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class HomeActivity$$ViewInjector<T extends HomeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottombar, "field 'homeBottomBar'");
    target.homeBottomBar = finder.castView(view, R.id.bottombar, "field 'homeBottomBar'");
  }

  @Override public void reset(T target) {
    target.homeBottomBar = null;
  }
}
