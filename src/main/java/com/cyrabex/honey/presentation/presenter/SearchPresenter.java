/*
 * Presenter contract for a SearchView whose only own operation requests the category list.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.SearchView;

public interface SearchPresenter extends Presenter<SearchView> {
    void requestCategoryList();
}
