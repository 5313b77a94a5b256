/*
 * Presenter contract for a FeedDetailView. It takes a FeedViewModel or loads a feed by id, shows
 * and hides the shop list layout given a keyboard height, and handles taps on like, collect, shop
 * name, collector avatar and buy. It also shares the product to several social targets or copies
 * its link.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.FeedDetailView;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;

public interface FeedDetailPresenter extends Presenter<FeedDetailView> {

    void setFeedViewModel(FeedViewModel feedViewModel);

    void loadFeedDetail(int feedId);

    void showShopListLayout();

    void hideShopListLayout(int keyBoardHeight);

    //奇货状态发生改变
    void collectOneProductSuccess();

    void clickLikeImage();

    void clickCollect();

    void clickShopName();

    void clickCollectorAvatar();

    void clickGoBuy();

    void shareOneProduct();

    void share2WeixinFriend();

    void share2WinxinMoments();

    void share2SinaWeibo();

    void share2QQFriend();

    void share2QQZone();

    void copyLink();
    

}
