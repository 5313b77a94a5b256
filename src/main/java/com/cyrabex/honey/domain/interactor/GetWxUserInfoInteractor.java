/*
 * Fetches user info through WxLoginRepository from an access token and an open id, and emits the
 * WxUserInfoModel once. Chained setters set both strings, and call reads them when it runs; either
 * one left unset is passed as null.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.WxUserInfoModel;
import com.cyrabex.honey.domain.repository.WxLoginRepository;

import rx.Subscriber;

public class GetWxUserInfoInteractor implements Interactor<WxUserInfoModel> {
    private WxLoginRepository wxLoginRepository;
    private String accessToken;
    private String openId;

    public GetWxUserInfoInteractor(WxLoginRepository wxLoginRepository) {
        this.wxLoginRepository = wxLoginRepository;
    }

    public GetWxUserInfoInteractor accessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetWxUserInfoInteractor openId(String openId) {
        this.openId = openId;
        return this;
    }

    @Override
    public void call(Subscriber<? super WxUserInfoModel> subscriber) {
        try {
            // The argument order is accessToken then openId. The repository call runs on the
            // subscribing thread, because this class applies no scheduler.
            WxUserInfoModel wxUserInfoModel = wxLoginRepository.getWxUserInfo(accessToken, openId);
            subscriber.onNext(wxUserInfoModel);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
