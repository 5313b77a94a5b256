/*
 * Presenter contract for a FindView whose only own operation refreshes theme data.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.FindView;

public interface FindPresenter extends Presenter<FindView> {
    void refreshThemeData();
}
