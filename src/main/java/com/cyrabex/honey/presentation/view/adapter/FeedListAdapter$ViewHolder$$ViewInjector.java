package com.cyrabex.honey.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.view.widget.MyImageView;

/**
 * item view injector
 */
public class FeedListAdapter$ViewHolder$$ViewInjector<T extends FeedListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Binds each field by id. findRequiredView fails if the row layout lacks an id, and castView
     * fails if the view has another type.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.iv_header, "field 'header'");
        target.header = (MyImageView)finder.castView(view, R.id.iv_header, "field 'header'");
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = (TextView)finder.castView(view, R.id.tv_title, "field 'title'");
        view = (View)finder.findRequiredView(source, R.id.tv_price, "field 'price'");
        target.price = (TextView)finder.castView(view, R.id.tv_price, "field 'price'");
        view = (View)finder.findRequiredView(source, R.id.tv_collection, "field 'collection'");
        target.collection = (TextView)finder.castView(view, R.id.tv_collection, "field 'collection'");
        view = (View)finder.findRequiredView(source, R.id.tv_like, "field 'like'");
        target.like = (TextView)finder.castView(view, R.id.tv_like, "field 'like'");
        view = (View)finder.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatar'");
        target.userAvatar = (ImageView)finder.castView(view, R.id.iv_user_avatar, "field 'userAvatar'");
        view = (View)finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
        target.userName = (TextView)finder.castView(view, R.id.tv_user_name, "field 'userName'");
        view = (View)finder.findRequiredView(source, R.id.tv_user_desc, "field 'userDescription'");
        target.userDescription = (TextView)finder.castView(view, R.id.tv_user_desc, "field 'userDescription'");
        view = (View)finder.findRequiredView(source, R.id.rl_feed_user_info, "field 'rlFeedUserInfo'");
        target.rlFeedUserInfo = (RelativeLayout)finder.castView(view, R.id.rl_feed_user_info, "field 'rlFeedUserInfo'");
        view = (View)finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // viewLine is declared as a plain View, so no cast is needed.
        target.viewLine = view;
    }

    /**
     * Clears every bound field so the holder keeps no references to the row's views.
     */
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
