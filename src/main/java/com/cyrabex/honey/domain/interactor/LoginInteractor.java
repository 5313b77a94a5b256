/*
 * Logs a user in with profile data through UserRepository.getLoginedUserInfo and emits the
 * returned UserModel. Chained setters fill ten fields, which call reads together when the
 * interactor is subscribed, so every setter call must come before subscribing. Strings left unset
 * are null, and sex and the coordinates are 0. Unlike the other Interactor classes here, this one
 * passes a RequestException to onError without printing its stack trace.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.domain.repository.UserRepository;

import rx.Subscriber;

public class LoginInteractor implements Interactor<UserModel> {
    private UserRepository userRepository;

    private String openId;
    private String nickName;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String avatar;
    private String unionId;
    private double longtitude;
    /**
     * Defaults to 0.0 when no location is set.
     */
    private double latitude;

    public LoginInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LoginInteractor openId(String openId) {
        this.openId = openId;
        return this;
    }

    public LoginInteractor nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public LoginInteractor sex(int sex) {
        this.sex = sex;
        return this;
    }

    public LoginInteractor province(String province) {
        this.province = province;
        return this;
    }

    public LoginInteractor city(String city) {
        this.city = city;
        return this;
    }

    public LoginInteractor country(String country) {
        this.country = country;
        return this;
    }

    public LoginInteractor avatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public LoginInteractor unionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public LoginInteractor longtitude(double longtitude) {
        this.longtitude = longtitude;
        return this;
    }

    public LoginInteractor latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    @Override
    public void call(Subscriber<? super UserModel> subscriber) {
        try {
            // Arguments follow field declaration order, from openId to latitude. Reordering either
            // side alone would silently swap same-typed values such as province and city.
            UserModel userModel = userRepository.getLoginedUserInfo(openId, nickName, sex, province, city, country,
                    avatar, unionId, longtitude, latitude);
            subscriber.onNext(userModel);
        } catch (RequestException e) {
            subscriber.onError(e);
        }
        subscriber.onCompleted();
    }
}
