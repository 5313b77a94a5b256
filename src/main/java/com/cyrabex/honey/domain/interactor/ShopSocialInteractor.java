package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.repository.ShopRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Set combId first, then ask for a request. Each request takes the combId set at that moment and
 * builds a new observable: the repository call runs on the io scheduler when subscribed, and its
 * Boolean (or the RequestException it throws, through onError) arrives on the Android main thread.
 */
public class ShopSocialInteractor {
    private ShopRepository shopRepository;
    private int combId;

    public ShopSocialInteractor(ShopRepository shopRepository) {
        this.shopRepository = shopRepository;
    }

    public ShopSocialInteractor combId(int combId) {
        this.combId = combId;
        return this;
    }

    public Observable<Boolean> followOneShop() {
        final int combId = this.combId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(shopRepository.postFollowOneShop(combId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> unfollowOneShop() {
        final int combId = this.combId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(shopRepository.postUnfollowOneShop(combId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> shareOneShop() {
        final int combId = this.combId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(shopRepository.postShareOneShop(combId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
