// Stands in for the Weibo SDK's Oauth2AccessToken (com.sina.weibo.sdk.auth).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * A Weibo access token: the token, the user's uid and the time (ms since the epoch) it expires.
 * The setters and the no-arg constructor let the app's AccessTokenKeeper store and restore one.
 */
public class Oauth2AccessToken {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_UID = "uid";
    public static final String KEY_EXPIRES_IN = "expires_in";

    private String token = "";
    private String uid = "";
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    /** Reads the Bundle an authorization completes with; expires_in is in seconds from now. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.setToken(bundle.getString(KEY_ACCESS_TOKEN, ""));
        accessToken.setUid(bundle.getString(KEY_UID, ""));
        String expiresIn = bundle.getString(KEY_EXPIRES_IN);
        if (expiresIn != null) {
            accessToken.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
        }
        return accessToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
