/*
 * Declares a search screen that receives CategoryModel lists for its adapter, loading toggles,
 * messages and a refresh stop, and supplies a Context.
 */
package com.cyrabex.honey.presentation.view.view;

import android.content.Context;

import com.cyrabex.honey.domain.model.CategoryModel;
import com.cyrabex.honey.presentation.app.HoneyView;

import java.util.List;

public interface SearchView extends HoneyView {

    void setAdapterData(List<CategoryModel> models);

    void showLoading();

    void hideLoading();

    void onMessage(String msg);

    void stopRefresh();

    Context getContext();

}
