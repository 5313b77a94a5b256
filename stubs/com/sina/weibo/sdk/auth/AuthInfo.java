// Stands in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth): the app's key, callback URL and scopes,
// which the stand-in sign-in does not need.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
