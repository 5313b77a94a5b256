/*
 * Declares a collect screen that supplies its own inputs (description, used flag, product id and
 * Context). In return it receives loading toggles, shop rows as built View objects, a success
 * callback carrying the chosen ShopModel, messages and a dialog close request.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;
import android.view.View;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.app.HoneyView;

import java.util.List;

public interface FeedCollectView extends HoneyView {

    String getDesc();

    int getIsUsed();

    int getProductId();

    Context getContext();

    void hideLoading();

    void showLoading();

    void showShopList(List<View> shopViews);

    void onCollectSuccess(ShopModel shopModel);

    void onMessage(String message);

    void closeDialog();
}
