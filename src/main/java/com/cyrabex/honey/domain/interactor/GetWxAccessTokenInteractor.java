/*
 * Exchanges a code for an access token through WxLoginRepository and emits the resulting
 * WxAccessTokenModel. appId, secret, code and grantType are set by chained setters and forwarded
 * in that order when the interactor is subscribed. Any value left unset is passed as null.
 */
package com.cyrabex.honey.domain.interactor;

import com.cyrabex.honey.domain.exception.RequestException;
import com.cyrabex.honey.domain.model.WxAccessTokenModel;
import com.cyrabex.honey.domain.repository.WxLoginRepository;

import rx.Subscriber;

public class GetWxAccessTokenInteractor implements Interactor<WxAccessTokenModel>{
    private WxLoginRepository wxLoginRepository;

    private String appId;
    private String secret;
    private String code;
    private String grantType;

    public GetWxAccessTokenInteractor(WxLoginRepository wxLoginRepository) {
        this.wxLoginRepository = wxLoginRepository;
    }

    public GetWxAccessTokenInteractor appId(String appId) {
        this.appId = appId;
        return this;
    }

    public GetWxAccessTokenInteractor secret(String secret) {
        this.secret = secret;
        return this;
    }

    public GetWxAccessTokenInteractor code(String code) {
        this.code = code;
        return this;
    }

    public GetWxAccessTokenInteractor grantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    @Override
    public void call(Subscriber<? super WxAccessTokenModel> subscriber) {
        try {
            // A null or empty value reaches the repository unchanged, because none of the four
            // strings is checked here. Only a RequestException is turned into onError.
            WxAccessTokenModel wxAccessTokenModel = wxLoginRepository.getWxAccessToken(appId, secret, code, grantType);
            subscriber.onNext(wxAccessTokenModel);
        } catch (RequestException e) {
            e.printStackTrace();

            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
