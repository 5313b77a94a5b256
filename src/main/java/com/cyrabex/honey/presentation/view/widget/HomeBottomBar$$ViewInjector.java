/*
 * Binds the four tab cells of the home bottom bar, in id order, into its cells list and clears
 * that list again. ButterKnife calls inject when the bar is bound and reset when the binding is
 * released.
 */
package com.cyrabex.honey.presentation.view.widget;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class HomeBottomBar$$ViewInjector<T extends HomeBottomBar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The list keeps the order of the ids given here, which the bar relies on to match each cell
    // to a ButtonType ordinal.
    target.cells = ButterKnife.Finder.listOf(
        (HomeButtonBarCell) finder.findRequiredView(source, R.id.cell_feeds, "field 'cells'"),
        (HomeButtonBarCell) finder.findRequiredView(source, R.id.cell_discover, "field 'cells'"),
        (HomeButtonBarCell) finder.findRequiredView(source, R.id.cell_message, "field 'cells'"),
        (HomeButtonBarCell) finder.findRequiredView(source, R.id.cell_personal, "field 'cells'")
    );
  }

  @Override public void reset(T target) {
    target.cells = null;
  }
}
