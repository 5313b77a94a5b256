/*
 * Presenter contract for a FeedCollectView: it loads a user's shop list, builds a shop by name and
 * collects the current product into the chosen shop.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.FeedCollectView;

public interface FeedCollectPresenter extends Presenter<FeedCollectView> {

    void getShopList(int userId);

    void collectToMyShop();

    void buildShop(String  shopName);

}
