/*
 * Runs a paged feed search. searchContent, offSet and pageSize are set through chained setters,
 * and request wraps a repository call in an Observable that emits the matching feeds individually.
 * The fields are read each time the Observable is subscribed. If one Observable is resubscribed
 * after offSet changes, it fetches the new page.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.repository.FeedRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetSearchFeedListInteractor implements ObservableInteractor<FeedModel> {
    private FeedRepository feedRepository;
    private Observable<FeedModel> observable;
    /**
     * Null until set, and passed to the repository as it is.
     */
    private String searchContent;
    private int offSet;
    private int pageSize;


    public GetSearchFeedListInteractor(FeedRepository feedRepository) {
        this.feedRepository = feedRepository;
    }

    public GetSearchFeedListInteractor searchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }

    public GetSearchFeedListInteractor offSet(int offSet) {
        this.offSet = offSet;
        return this;
    }

    public GetSearchFeedListInteractor pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public Observable<FeedModel> request() {
        observable = Observable.create(new Observable.OnSubscribe<List<FeedModel>>() {
            @Override
            public void call(Subscriber<? super List<FeedModel>> subscriber) {
                // This call runs on the io scheduler. An empty list makes Observable.from emit
                // nothing, so the subscriber receives only onCompleted.
                List<FeedModel> feedModels = feedRepository.getSearchFeedList(searchContent, offSet, pageSize);

                subscriber.onNext(feedModels);
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<FeedModel>, Observable<FeedModel>>() {
            @Override
            public Observable<FeedModel> call(List<FeedModel> feedModels) {
                return Observable.from(feedModels);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return observable;
    }
}
