/*
 * Binds the profile header's avatar, background, name, description, counts, like-or-collect labels
 * and follow-button views to the matching fields of MineUserInfoLayout, and nulls every one of
 * them in reset. Each id is looked up with findRequiredView, which fails with the quoted field
 * description if the inflated layout lacks it. The follow button is the only view that also gets a
 * click handler.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.honey.R;

public class MineUserInfoLayout$$ViewInjector<T extends MineUserInfoLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.iv_mine_bg, "field 'ivMineBg'");
    target.ivMineBg = finder.castView(view, R.id.iv_mine_bg, "field 'ivMineBg'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_desc, "field 'tvUserDesc'");
    target.tvUserDesc = finder.castView(view, R.id.tv_user_desc, "field 'tvUserDesc'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvUserFans'");
    target.tvUserFans = finder.castView(view, R.id.tv_fans, "field 'tvUserFans'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvUserFollow'");
    target.tvUserFollow = finder.castView(view, R.id.tv_follow, "field 'tvUserFollow'");
    view = finder.findRequiredView(source, R.id.tv_count_likes_collect, "field 'tvCountLikesOrCollect'");
    target.tvCountLikesOrCollect = finder.castView(view, R.id.tv_count_likes_collect, "field 'tvCountLikesOrCollect'");
    view = finder.findRequiredView(source, R.id.tv_text_like_collect, "field 'tvTextLikesOrCollect'");
    target.tvTextLikesOrCollect = finder.castView(view, R.id.tv_text_like_collect, "field 'tvTextLikesOrCollect'");
    // The description names both the field and the method because one view serves both. It appears
    // in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_add_follow, "field 'llAddFollow' and method 'clickFollow'");
    target.llAddFollow = finder.castView(view, R.id.ll_add_follow, "field 'llAddFollow'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a fast double tap calls clickFollow once rather than toggling the follow state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_followed, "field 'ivIsFollowed'");
    target.ivIsFollowed = finder.castView(view, R.id.iv_is_followed, "field 'ivIsFollowed'");
    view = finder.findRequiredView(source, R.id.tv_is_followed, "field 'tvIsFollowed'");
    target.tvIsFollowed = finder.castView(view, R.id.tv_is_followed, "field 'tvIsFollowed'");
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the follow view.
   */
  @Override public void reset(T target) {
    target.userAvatar = null;
    target.ivMineBg = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.tvUserFans = null;
    target.tvUserFollow = null;
    target.tvCountLikesOrCollect = null;
    target.tvTextLikesOrCollect = null;
    target.llAddFollow = null;
    target.ivIsFollowed = null;
    target.tvIsFollowed = null;
  }
}
