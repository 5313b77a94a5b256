/*
 * Binds each view field of a FeedListAdapter.ViewHolder to the view with the matching id in the
 * item's inflated layout, and clears those fields again on reset. inject runs while the holder is
 * being built, through the ButterKnife.inject call in its constructor, and reset undoes that
 * binding.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;

/**
 * item view injector
 */
public class FeedListAdapter$ViewHolder$$ViewInjector<T extends FeedListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_header, "field 'header'");
        target.header = finder.castView(view, R.id.iv_header, "field 'header'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
        target.price = finder.castView(view, R.id.tv_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_collection, "field 'collection'");
        target.collection = finder.castView(view, R.id.tv_collection, "field 'collection'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'like'");
        target.like = finder.castView(view, R.id.tv_like, "field 'like'");
        view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatar'");
        target.userAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'userAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.tv_user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.tv_user_desc, "field 'userDescription'");
        target.userDescription = finder.castView(view, R.id.tv_user_desc, "field 'userDescription'");
        view = finder.findRequiredView(source, R.id.rl_feed_user_info, "field 'rlFeedUserInfo'");
        target.rlFeedUserInfo = finder.castView(view, R.id.rl_feed_user_info, "field 'rlFeedUserInfo'");
        // viewLine is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
    }

    @Override
    public void reset(T target) {
        target.header = null;
        target.title = null;
        target.price = null;
        target.collection = null;
        target.like = null;
        target.userAvatar = null;
        target.userName = null;
        target.userDescription = null;
        target.rlFeedUserInfo = null;
        target.viewLine = null;
    }
}
