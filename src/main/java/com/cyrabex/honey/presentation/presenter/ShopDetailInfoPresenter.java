/*
 * Presenter contract for a ShopDetailView keyed by shop id: it loads detail info, refreshes, pages
 * feeds, handles item taps, follows or unfollows the shop, and shares it to social targets or
 * copies its link.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.ShopDetailView;

public interface ShopDetailInfoPresenter extends Presenter<ShopDetailView> {

    void onResume();

    void getShopDetailInfo(int shopId);

    void refresh();

    void clickItem(int position);

    void loadMoreFeed();

    void postFollowShop(int shopId);

    void postUnfollowShop(int shopId);

    void shareOneShop(int shopId);

    void share2WeixinFriend();

    void share2WinxinMoments();

    void share2SinaWeibo();

    void share2QQFriend();

    void share2QQZone();

    void copyLink();

}
