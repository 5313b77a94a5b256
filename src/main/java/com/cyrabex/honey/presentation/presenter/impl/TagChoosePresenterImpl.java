/*
 * Loads the tag list once when the screen is created and hands it to the tag chooser view.
 * onCreate sets level 1 and downwards 0 on the interactor, runs it on an io thread, and delivers
 * results on the main thread to a fresh subscriber. setView must run before onCreate.
 */
package com.cyrabex.honey.presentation.presenter.impl;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.interactor.GetTagListInteractor;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.presenter.TagChoosePresenter;
import com.cyrabex.honey.presentation.view.view.TagChooseView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagChoosePresenterImpl implements TagChoosePresenter {

    private TagChooseView tagChooseView;
    private GetTagListInteractor getTagListInteractor;

    public TagChoosePresenterImpl(GetTagListInteractor getTagListInteractor){
        this.getTagListInteractor = getTagListInteractor;
    }
    @Override
    public void onCreate() {
        getTagListInteractor.level(1).downwards(0);
        Observable.create(getTagListInteractor).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers
                .io()).subscribe(getTagModelsSubcriber());
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setView(TagChooseView view) {
        this.tagChooseView = view;
    }

    private Subscriber<List<TagModel>> getTagModelsSubcriber(){
        return new Subscriber<List<TagModel>>() {
            @Override
            public void onCompleted() {
                // The loading indicator is hidden only on completion, not on error.
                tagChooseView.hideLoding();
            }

            @Override
            public void onError(Throwable e) {
                // Only RequestException failures are shown to the user; other errors pass
                // silently.
                if (e instanceof RequestException) {
                    tagChooseView.onError(((RequestException)e).getErrorMsg());
                }
            }

            @Override
            public void onNext(List<TagModel> tagModels) {
                // An empty result shows a message, but addData is still called with the empty
                // list.
                if(tagModels.size() == 0){
                    tagChooseView.onMessege("没有推荐清单！");
                }
                tagChooseView.addData(tagModels);
            }
        };
    }
}
