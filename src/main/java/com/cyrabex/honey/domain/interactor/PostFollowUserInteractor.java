/*
 * Follows a target user through UserRepository and emits the repository's boolean result once. The
 * chained setter sets targetUserId, and call reads it at subscribe time; if unset, it is 0. A
 * RequestException is printed and passed to onError instead of a result.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.repository.UserRepository;

import rx.Subscriber;

public class PostFollowUserInteractor implements Interactor<Boolean> {
    private UserRepository userRepository;
    private int targetUserId;

    public PostFollowUserInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public PostFollowUserInteractor targetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            boolean result = userRepository.followUser(targetUserId);
            subscriber.onNext(result);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
