/*
 * Declares a tag picking screen that supplies a sex value and receives TagModel lists through
 * addData, plus loading and messages.
 */
package com.cyrabex.honey.presentation.view.view;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.app.HoneyView;
import com.cyrabex.honey.presentation.view.listener.ErrorPrompter;

import java.util.List;

public interface TagChooseView extends HoneyView, ErrorPrompter {

    int getSex();

    void showLoading();

    void hideLoding();

    void onMessege(String msg);

    void addData(List<TagModel> data);

}
