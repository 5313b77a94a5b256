/*
 * Bridges the app and the WeChat SDK for login and share results. Launched with the login extra,
 * it sends an authorization request carrying a fresh random state value and finishes at once.
 * WeChat's replies reach onResp through handleIntent, from onCreate or onNewIntent. An auth reply
 * is accepted only if its state equals the stored one, and its code is then posted on the event
 * bus under TAG_WX_AUTH_SUCC. Any other reply is treated as a share result. Both pieces of shared
 * state are static, so they outlive the instance that set them.
 */
package com.cyrabex.honey.wxapi;

import android.content.Intent;
import android.os.Bundle;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class WXEntryActivity extends HoneyActivity implements IWXAPIEventHandler {
    public static final String TAG_WX_AUTH_SUCC = "tag_wx_auth_succ";
    public static final String KEY_REQUEST_TYPE = "wx_login";

    /**
     * Picks which analytics event names a share cancel or failure reports, friend or timeline; the
     * share branch of onResp resets it to false.
     */
    public static boolean isShare2WcFriend = false;

    /**
     * State sent with the latest auth request; onResp reads it and clears it on each successful
     * auth reply.
     */
    private static String pendingAuthState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presence of the extra matters; its value is never read.
        if(getIntent().hasExtra(KEY_REQUEST_TYPE)){
           loginWithWeiXin();
        }

        // Still runs after loginWithWeiXin, since finish() does not stop this method; it
        // dispatches to onReq or onResp when the intent carries a WeChat callback.
        HoneyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loginWithWeiXin() {
        Timber.i("-----------微信登陆------------");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 130 random bits written in base 32 give at most 26 characters, because each digit covers
        // 5 bits.
        pendingAuthState = new BigInteger(130, new SecureRandom()).toString(32);
        req.state = pendingAuthState;
        HoneyApplication.api.sendReq(req);
        // The reply comes back in a separate intent, so this screen is not kept open.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newest intent rather than the launch one.
        setIntent(intent);
        HoneyApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    SendAuth.Resp res = (SendAuth.Resp) resp;
                    // The state is cleared before it is compared, so it can match one reply at
                    // most; a reply arriving with nothing pending is rejected.
                    String expectedState = pendingAuthState;
                    pendingAuthState = null;
                    if (expectedState == null || !expectedState.equals(res.state)) {
                        Timber.i("-----------微信登陆state不匹配------------");
                        finish();
                        break;
                    }
                    MobclickAgent.onEvent(this, "login_weixi_api_success");
                    Toaster.showShortToast(this, "微信登陆授权成功！");
                    String code = res.code;
                    // Subscribers registered under TAG_WX_AUTH_SUCC receive the authorization code
                    // as a String.
                    EventBus.getDefault().post(code, TAG_WX_AUTH_SUCC);
                    Timber.i("-----------微信登陆成功-------code-----" + code);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    MobclickAgent.onEvent(this, "login_weixi_cancel");
                    Toaster.showShortToast(this, "微信登陆授权取消！");
                    Timber.i("-----------微信登陆取消------------");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝
                    MobclickAgent.onEvent(this, "login_weixi_api_fail", resp.errStr);
                    Toaster.showShortToast(this, "登陆授权失败，请重试！");
                    Timber.i("-----------微信登陆失败------------");
                    finish();
                    break;
                // Any other error code closes the screen with no toast or analytics event.
                default:
                    finish();
                    break;
            }
        } else {
            // Every reply that is not a SendAuth.Resp lands here as a share result.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://分享成功
                    Timber.i("-----------分享成功------------");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    Timber.i("-----------分享取消------------");
                    if (isShare2WcFriend) {
                        MobclickAgent.onEvent(this, "sharepop_wcfriend_ cancel");
                    } else {
                        MobclickAgent.onEvent(this, "sharepop_wctimeline_ cancel");
                    }
                    isShare2WcFriend = false;
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝
                    Timber.i("-----------分享失败------------");
                    if (isShare2WcFriend) {
                        MobclickAgent.onEvent(this, "sharepop_wcfriend_ fail", resp.errStr);
                    } else {
                        MobclickAgent.onEvent(this, "sharepop_wctimeline_fail", resp.errStr);
                    }
                    isShare2WcFriend = false;
                    finish();
                    break;
                default:
                    isShare2WcFriend = false;
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.i("-----------onDestroy------------");
    }
}
