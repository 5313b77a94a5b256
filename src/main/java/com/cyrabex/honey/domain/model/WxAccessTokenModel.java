/*
 * Holds a WeChat OAuth token set. The open id and the access token can be read back, while the
 * refresh token, lifetime and scopes can only be written. Unlike most models here, it is not
 * Serializable.
 */
package com.cyrabex.honey.domain.model;

import java.util.List;

/**
 * 微信授权 token
 */
public class WxAccessTokenModel {
    private String opentId;
    private String token;
    private String refreshToken;
    private int timeOut;
    private List<String> scopes;

    public WxAccessTokenModel() {
    }

    public String getOpentId() {
        return opentId;
    }

    public void setOpentId(String opentId) {
        this.opentId = opentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }
}
