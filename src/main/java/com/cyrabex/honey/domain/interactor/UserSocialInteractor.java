package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.repository.UserRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Set targetUserId first, then ask for a request. Each request takes the targetUserId set at that moment and
 * builds a new observable: the repository call runs on the io scheduler when subscribed, and its
 * Boolean (or the RequestException it throws, through onError) arrives on the Android main thread.
 */
public class UserSocialInteractor {
    private UserRepository userRepository;
    private int targetUserId;

    public UserSocialInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public UserSocialInteractor targetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public Observable<Boolean> followUser() {
        final int targetUserId = this.targetUserId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(userRepository.followUser(targetUserId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> unFollowUser() {
        final int targetUserId = this.targetUserId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(userRepository.unfollowUser(targetUserId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> shareUser() {
        final int targetUserId = this.targetUserId;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(userRepository.shareUser(targetUserId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
