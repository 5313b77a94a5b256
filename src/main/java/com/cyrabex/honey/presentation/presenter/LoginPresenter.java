/*
 * Presenter contract for a LoginView: it gets an access token from an app id, secret, code and
 * grant type, fetches user info for a token and openid, then logs in with a sex value.
 */
package com.cyrabex.honey.presentation.presenter;

import com.cyrabex.honey.presentation.app.Presenter;
import com.cyrabex.honey.presentation.view.view.LoginView;

public interface LoginPresenter extends Presenter<LoginView> {
    void getAccessToken(String appId, String secret, String code, String grantType);

    void getWxUserInfo(String access_token, String openid);

    void login2Server(int sex);

}
