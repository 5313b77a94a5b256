/*
 * Fetches a user's profile by id from UserRepository and emits the UserModel to the subscriber.
 * userId is set through the chained setter and read at subscribe time; it defaults to 0 if never
 * set. A RequestException is printed and sent to onError.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.UserRepository;

import rx.Subscriber;

public class GetUserInfoInteractor implements Interactor<UserModel> {
    private UserRepository userRepository;
    private int userId;

    public GetUserInfoInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public GetUserInfoInteractor userId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public void call(Subscriber<? super UserModel> subscriber) {
        try {
            UserModel userModel = userRepository.getUserInfo(userId);
            subscriber.onNext(userModel);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
