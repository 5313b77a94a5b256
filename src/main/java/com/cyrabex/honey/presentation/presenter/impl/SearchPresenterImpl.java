/*
 * Loads the category list for the search screen and shows it in the view's adapter. onCreate shows
 * a loading indicator and starts the request, and the request's subscriber fills the adapter from
 * its results. setView must be called before onCreate, because onCreate and the subscriber both
 * read searchView without a null check. Completion and error both hide the loading indicator and
 * stop pull-to-refresh, so the view leaves its busy state either way.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetCategoryListInteractor;
import com.cyrabex.honey.domain.model.CategoryModel;
import com.cyrabex.honey.presentation.presenter.SearchPresenter;
import com.cyrabex.honey.presentation.view.view.SearchView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenterImpl implements SearchPresenter {

    private SearchView searchView;
    private GetCategoryListInteractor getCategoryListInteractor;

    public SearchPresenterImpl(GetCategoryListInteractor getCategoryListInteractor) {
        this.getCategoryListInteractor = getCategoryListInteractor;
    }

    @Override
    public void onCreate() {
        searchView.showLoading();
        requestCategoryList();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setView(SearchView view) {
        this.searchView = view;
    }

    @Override
    public void requestCategoryList() {
        // Observable.create uses the interactor as the subscribe function. subscribeOn(io) runs
        // that work on an I/O thread, while observeOn(mainThread) brings the callbacks back to the
        // UI thread, where the view calls must run.
        Observable.create(getCategoryListInteractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getCategoryListSubscriber());
    }


    private Subscriber<List<CategoryModel>> getCategoryListSubscriber() {
        return new Subscriber<List<CategoryModel>>() {
            @Override
            public void onCompleted() {
                searchView.hideLoading();
                searchView.stopRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // Only a RequestException carries a message for the user. Any other error just
                // ends the busy state without telling the user anything.
                if (e instanceof RequestException) {
                    searchView.onMessage(((RequestException) e).getErrorMsg());
                }
                searchView.hideLoading();
                searchView.stopRefresh();
            }

            @Override
            public void onNext(List<CategoryModel> categoryModels) {
                searchView.setAdapterData(categoryModels);
            }
        };
    }
}
