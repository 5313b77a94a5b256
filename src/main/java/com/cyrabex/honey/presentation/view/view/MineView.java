package com.cyrabex.honey.presentation.view.view;

import android.content.Context;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.presentation.app.HoneyView;

import java.util.List;

/**
 * The shop list has three update paths: a full replace (refreshShopInfo), appending a page
 * (addMoreShopInfo) and updating one entry by its list position.
 */
public interface MineView extends HoneyView {

    void refreshUserInfo(UserModel userModel);

    void refreshShopInfo(List<ShopModel> shopModel);

    void refreshShopListItem(int position);

    void addMoreShopInfo(List<ShopModel> shopModels);

    void showMoreProgress();

    void hideMoreProgress();

    /**
     * Declared as a disable/activate pair for the same listener.
     */
    void disableLastCharacterViewListener();

    void activateLastCharacterViewListener();

    void stopRefresh();

    void showLoading();

    void hideLoading();

    void showMsg(String msg);

    Context getContext();

}
