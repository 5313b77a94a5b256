/*
 * Pages through the feed list. The repository returns a List, and flatMap splits it into
 * individual FeedModel emissions, so subscribers see one onNext per feed. Work runs on io, and
 * results arrive on the main thread. bottomId is shared mutable state read at subscribe time, so
 * reload or loadMore changes what any not-yet-subscribed Observable fetches.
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

public class GetFeedListInteractor implements ObservableInteractor<FeedModel> {
    private FeedRepository mRepository;
    private Observable<FeedModel> observable;
    /**
     * A value of 0 requests from the top of the list, and reload resets the field to it.
     */
    private int bottomId = 0;
    /**
     * Fixed page size of 10, sent with every request.
     */
    private int pageLength = 10;

    public GetFeedListInteractor(FeedRepository repository) {
        mRepository = repository;
    }

    public Observable<FeedModel> loadMore(int bottomId) {
        this.bottomId = bottomId;
        return request();
    }

    public Observable<FeedModel> reload() {
        this.bottomId = 0;
        return request();
    }

    @Override
    public Observable<FeedModel> request() {
        observable = Observable.create(new Observable.OnSubscribe<List<FeedModel>>() {
            @Override
            public void call(Subscriber<? super List<FeedModel>> subscriber) {
                List<FeedModel> feedModelList = mRepository.getFeedList(bottomId, pageLength);

                subscriber.onNext(feedModelList);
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
