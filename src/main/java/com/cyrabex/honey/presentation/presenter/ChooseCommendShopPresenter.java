/*
 * Presenter contract for a ChooseCommendShopView: it loads shops for a tag id string and follows
 * or unfollows them by list position.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.ChooseCommendShopView;

public interface ChooseCommendShopPresenter extends Presenter<ChooseCommendShopView> {
    void loadCommendShop(String tagIds);

    void followOneShop(int position);

    void unFollowOneShop(int position);

    void followShop(String combIds);

}
