/*
 * Presenter contract for a ShopNewBuiltView whose one operation builds a new shop from a name.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.ShopNewBuiltView;

public interface ShopBuildPresenter extends Presenter<ShopNewBuiltView> {

    void buildNewShop(String shopName);

}
