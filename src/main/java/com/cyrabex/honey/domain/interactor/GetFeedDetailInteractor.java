/*
 * Builds an Observable that loads one feed by id from FeedRepository on the io scheduler and
 * delivers it on the Android main thread. loadFeedDetail stores the id in a field and delegates to
 * request. The anonymous OnSubscribe reads honeyId when it is subscribed, not when it is built. If
 * loadFeedDetail is called again before an earlier Observable is subscribed, that earlier
 * Observable fetches the newer id.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.model.FeedModel;
import com.cyrabex.honey.domain.repository.FeedRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFeedDetailInteractor implements ObservableInteractor<FeedModel> {
    private FeedRepository feedRepository;
    private Observable<FeedModel> observable;
    private int honeyId;

    public GetFeedDetailInteractor(FeedRepository feedRepository) {
        this.feedRepository = feedRepository;
    }

    public Observable<FeedModel> loadFeedDetail(int honeyId) {
        this.honeyId = honeyId;

        return request();
    }

    @Override
    public Observable<FeedModel> request() {
        observable = Observable.create(new Observable.OnSubscribe<FeedModel>() {
            @Override
            public void call(Subscriber<? super FeedModel> subscriber) {
                FeedModel feedModel = feedRepository.getFeedDetail(honeyId);
                System.out.println("feedModel--------->" + feedModel.toString());
                subscriber.onNext(feedModel);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return observable;
    }
}
