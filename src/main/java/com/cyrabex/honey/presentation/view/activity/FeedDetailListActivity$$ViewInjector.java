/*
 * Binds the view with id vp_feed_list to FeedDetailListActivity.vpFeedList when inject runs, and
 * clears that field again in reset.
 */
package com.cyrabex.honey.presentation.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

public class FeedDetailListActivity$$ViewInjector<T extends com.cyrabex.honey.presentation.view.activity.FeedDetailListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.vp_feed_list, "field 'vpFeedList'");
    target.vpFeedList = finder.castView(view, R.id.vp_feed_list, "field 'vpFeedList'");
  }

  @Override public void reset(T target) {
    target.vpFeedList = null;
  }
}
