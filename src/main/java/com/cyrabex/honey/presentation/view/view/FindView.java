/*
 * Declares a screen that lists TagModel entries through setAdapterData, shows loading and
 * messages, and can stop a refresh.
 */
package com.cyrabex.honey.presentation.view.view;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.listener.ErrorPrompter;

import java.util.List;

public interface FindView extends HoneyView, ErrorPrompter {

    void setAdapterData(List<TagModel> models);

    void showLoading();

    void hideLoading();

    void onMessage(String msg);

    void stopRefresh();

}
