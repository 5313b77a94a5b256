/*
 * Binds the search-history container and the clear-history label to CustomSearchFragment's fields,
 * and sends debounced taps on the label to clearHistory; reset sets both fields back to null.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

// Generated code from Butter Knife. Do not modify!
public class CustomSearchFragment$$ViewInjector<T extends com.cyrabex.honey.presentation.view.fragment.CustomSearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.ll_search_history, "field 'llSearchHistory'");
    // The label is both a field and a click target, so one lookup feeds the cast and the listener
    // alike.
    view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'clearHistory'");
    target.tvClearHistory = finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearHistory();
        }
      });
  }

  /**
   * The label's click listener is left in place; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.llSearchHistory = null;
    target.tvClearHistory = null;
  }
}
