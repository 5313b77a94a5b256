// Stands in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso): sign-in always succeeds.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.security.SecureRandom;
import java.util.UUID;

public class SsoHandler {
    /** Thirty days, in seconds. */
    private static final String EXPIRES_IN = "2592000";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Answers on the main looper with a fresh token and uid, as the Weibo app would. */
    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString(Oauth2AccessToken.KEY_ACCESS_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        values.putString(Oauth2AccessToken.KEY_UID, String.valueOf(1000000000L + new SecureRandom().nextInt(1000000000)));
        values.putString(Oauth2AccessToken.KEY_EXPIRES_IN, EXPIRES_IN);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** The answer does not come through an activity result, so there is nothing to do. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
