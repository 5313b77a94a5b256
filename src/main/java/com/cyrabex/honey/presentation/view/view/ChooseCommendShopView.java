/*
 * Declares the screen contract for choosing a shop. It covers loading toggles, a ShopModel list to
 * display and text messages, and it also takes on the HoneyView and ErrorPrompter duties.
 */
package com.cyrabex.honey.presentation.view.view;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.listener.ErrorPrompter;

import java.util.List;

public interface ChooseCommendShopView extends HoneyView, ErrorPrompter {

    void showLoading();

    void hideLoading();

    void setListData(List<ShopModel> combDatas);

    void onMessage(String msg);
}
