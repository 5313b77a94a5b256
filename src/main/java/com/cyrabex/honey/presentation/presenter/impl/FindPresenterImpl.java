/*
 * Loads the tag list and hands it to the find view. refreshThemeData sets up the interactor and
 * runs it as the source of an Observable off the main thread. The subscriber passes each emitted
 * list to the adapter and clears the loading and refresh indicators when the stream ends.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.presenter.FindPresenter;
import com.cyrabex.honey.presentation.view.view.FindView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPresenterImpl implements FindPresenter {

    private GetTagListInteractor getTagListInteractor;
    private FindView findView;

    public FindPresenterImpl(GetTagListInteractor getTagListInteractor) {
        this.getTagListInteractor = getTagListInteractor;
    }

    @Override
    public void setView(FindView findView) {
        this.findView = findView;
    }

    @Override
    public void onCreate() {
        findView.showLoading();
        refreshThemeData();
    }

    @Override
    public void onStop() {

    }


    @Override
    public void refreshThemeData() {
        // level and downwards set the interactor's query before it serves as the OnSubscribe
        // below, and every refresh sets them again to 1 and 2.
        getTagListInteractor.level(1)
                .downwards(2);
        // subscribeOn moves the work to the io scheduler and observeOn delivers results on the
        // main thread, so the subscriber may touch the view.
        Observable.create(getTagListInteractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getTagListSubscriber());

    }

    /**
     * A new subscriber is built on every refresh, because a finished RxJava subscriber stays
     * unsubscribed and cannot take a second run.
     */
    private Subscriber<List<TagModel>> getTagListSubscriber() {
        return new Subscriber<List<TagModel>>() {
            @Override
            public void onCompleted() {
                findView.hideLoading();
                findView.stopRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // Only a RequestException carries a message to show. The loading and refresh
                // indicators are cleared on both completion and error.
                if (e instanceof RequestException) {
                    findView.onMessage(((RequestException) e).getErrorMsg());
                }
                findView.hideLoading();
                findView.stopRefresh();
            }

            @Override
            public void onNext(List<TagModel> tagModels) {
                findView.setAdapterData(tagModels);
            }
        };
    }

}
