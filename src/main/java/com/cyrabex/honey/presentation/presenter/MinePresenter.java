/*
 * Presenter contract for a MineView showing a user by id. It pages shop data with refresh and
 * last-item callbacks, follows and unfollows the user or a shop at a list position, and shares the
 * user to social targets or copies a link. It also adjusts like and follower counts and returns
 * the last clicked shop.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.MineView;

public interface MinePresenter extends Presenter<MineView> {

    void setUserId(int userId);

    void getUserInfo(int userId);

    void getMoreShopData();

    void refreshShopData();

    void followUser(int userId);

    void unfollowUser(int userId);

    void shareUser();

    void copyLink();

    void share2WeixinFriend();

    void share2WinxinMoments();

    void share2SinaWeibo();

    void share2QQFriend();

    void share2QQZone();

    void onShopClick(int position);

    void followOneShop(int position, int shopId);

    void unfollowOneShop(int position, int shopId);

    void onLastItemViewed();

    void changeLikeCount(int count);

    void changeFollowerCount(int count);

    void clickFollowLayout();

    /**
     * Returns a ShopModel rather than acting on the view, so callers can read the shop chosen by
     * onShopClick.
     */
    ShopModel getClickShop();
}
