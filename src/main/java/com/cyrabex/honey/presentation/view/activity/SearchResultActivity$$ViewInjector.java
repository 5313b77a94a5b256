/*
 * Wires SearchResultActivity's five annotated view fields and three click handlers. Each view is
 * found by id, failing if absent, and cast to the field type. The search-more text, the search
 * button and the back icon each get a DebouncingOnClickListener that calls the matching activity
 * method. reset clears the fields only; the click listeners stay on their views.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class SearchResultActivity$$ViewInjector<T extends SearchResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_search_more_title, "field 'rlSearchMoreTitle'");
    target.rlSearchMoreTitle = finder.castView(view, R.id.rl_search_more_title, "field 'rlSearchMoreTitle'");
    view = finder.findRequiredView(source, R.id.rl_search_result_title, "field 'rlSearchResultTitle'");
    target.rlSearchResultTitle = finder.castView(view, R.id.rl_search_result_title, "field 'rlSearchResultTitle'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
    // tv_search_more is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'showSearchMore'");
    target.tvSearchMore = finder.castView(view, R.id.tv_search_more, "field 'tvSearchMore'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling showSearchMore.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSearchMore();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_search, "field 'flFragmentSearch'");
    target.flFragmentSearch = finder.castView(view, R.id.fragment_search, "field 'flFragmentSearch'");
    // tv_search and iv_back are found only for their listeners and get no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'showSeachResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSeachResult();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
    target.rlSearchMoreTitle = null;
    target.rlSearchResultTitle = null;
    target.etSearchContent = null;
    target.tvSearchMore = null;
    target.flFragmentSearch = null;
  }
}
