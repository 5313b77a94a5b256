/*
 * Presenter contract for a TagChooseView that adds nothing to the Presenter contract.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.TagChooseView;

public interface TagChoosePresenter extends Presenter<TagChooseView> {
}
