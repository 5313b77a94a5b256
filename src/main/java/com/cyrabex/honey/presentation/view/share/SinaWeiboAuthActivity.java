/*
 * Posts a ShareDataModel to Sina Weibo, authorizing first when no stored token exists. On a fresh
 * start it builds a text and image WeiboMultiMessage from the intent's model. It then either sends
 * the message with the saved token or runs SSO authorization, whose success saves the new token
 * and sends. SSO results reach the handler through onActivityResult. The share outcome reaches
 * onResponse through handleWeiboResponse, which is called from onNewIntent, or from onCreate when
 * the activity is restored. The failure, cancel and onResponse paths all call finish().
 */
package com.cyrabex.honey.presentation.view.share;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

/**
 * 微博授权与分享页面
 */
public class SinaWeiboAuthActivity extends HoneyActivity implements IWeiboHandler.Response {

    /**
     * Loaded from AccessTokenKeeper in onCreate; its token decides between sending at once and
     * authorizing first.
     */
    private Oauth2AccessToken accessToken = null;
    // 微博 SSO 授权帮助类
    private SsoHandler mSsoHandler;
    // 微博分享请求
    private SendMultiMessageToWeiboRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("------onCreate------");
        // A restored activity does not rebuild the request; it passes its launching intent to the
        // share API as a Weibo response.
        if (savedInstanceState != null) {
            HoneyApplication.mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        } else {
            // 微博分享数据对象
            ShareDataModel dataModel = (ShareDataModel) getIntent().getSerializableExtra("share_data");
            // Removed from the intent once read, so this intent no longer carries the model.
            getIntent().removeExtra("share_data");
            // Without a model there is nothing to share, so the activity closes.
            if (dataModel == null) {
                finish();
            } else {
                // 微博分享消息体
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // Both the title and the link are needed; if either is null, no request is built
                // or sent.
                if (dataModel.getShareTitle() != null && dataModel.getClickLink() != null) {
                    // Joined with no separator: title "Hi" and link "x/y" give "Hix/y".
                    textObject.text = dataModel.getShareTitle() + dataModel.getClickLink();
                    ImageObject imageObject = new ImageObject();
                    imageObject.imageData = dataModel.getImageData();
                    weiboMessage.mediaObject = textObject;
                    weiboMessage.imageObject = imageObject;
                    // 初始化微博分享请求
                    request = new SendMultiMessageToWeiboRequest();
                    // The current time in milliseconds tags the request as its transaction.
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.multiMessage = weiboMessage;
                    accessToken = AccessTokenKeeper.readAccessToken(this);
                    // readAccessToken must return an object, since getToken is called on it here
                    // and again below.
                    Timber.i("weibo token present------>" + (accessToken.getToken() != null));
                    AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://api.honey.example/weibo/call_back",
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                    String shareToken = accessToken.getToken();
                    // A non-empty stored token sends directly; a null or empty one runs
                    // authorization first.
                    if (shareToken != null && !"".equals(shareToken)) {
                        sendShareRequest(authInfo, shareToken);
                    } else {
                        weiboAuth(authInfo);
                    }
                }
            }
        }
    }

    /**
     * 微博授权
     *
     * @param authInfo
     */
    private void weiboAuth(final AuthInfo authInfo) {
        // Kept in a field so that onActivityResult can forward the SSO result to it.
        mSsoHandler = new SsoHandler(this, authInfo);
        mSsoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException exception) {
                // An authorization error closes the activity without sharing.
                finish();
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The new token is saved before sending, so the next share can skip authorization.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
                Timber.i("onAuthorizeComplete");
                sendShareRequest(authInfo, newToken.getToken());
            }

            @Override
            public void onCancel() {
                Timber.i("------onCancel0------");
                finish();
            }
        });
    }

    /**
     * Sends the request field built in onCreate, so this must only run after that field is set.
     */
    private void sendShareRequest(AuthInfo authInfo, String shareToken) {
        HoneyApplication.mWeiboShareAPI.sendRequest(this, request, authInfo, shareToken,
                new WeiboAuthListener() {
                    @Override
                    public void onComplete(Bundle bundle) {
                        // Saves whatever token the share API passes back here, replacing the
                        // stored one.
                        Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                        AccessTokenKeeper
                                .writeAccessToken(getApplicationContext(), newToken);
                        Timber.i("onAuthorizeComplete 2");
                    }

                    @Override
                    public void onWeiboException(WeiboException exception) {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        Timber.i("------onCancel------");
                        finish();
                    }
                });
    }



    /**
     * 授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code the user is told the post went to drafts and the activity closes;
        // the SSO handler below still gets the result.
        if (requestCode == 765) {
            Toaster.showShortToast(getApplicationContext(), "已保存到草稿箱，可进入微博客户端查看！");
            finish();
        }
        // SSO 授权回调
        if (mSsoHandler != null) {
            // Forwards the result so the SsoHandler can finish the authorization started in
            // weiboAuth.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        Timber.i("------onResponse------");
        // 0: 成功, 1: 取消, 2: 失败
        switch (baseResp.errCode) {
            case 0:
                Toaster.showShortToast(this, "分享成功");
                break;
            case 1:
                MobclickAgent.onEvent(this, "sharepop_sinaweibo_ cancel");
                Toaster.showShortToast(this, "取消分享");
                break;
            case 2:
                MobclickAgent.onEvent(this, "sharepop_sinaweibo_fail");
                Toaster.showShortToast(this, "分享失败");
                break;
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.i("------onNewIntent------");
        // The new intent carries the Weibo client's result; this activity is passed as the
        // response handler, so the outcome is handled in onResponse.
        HoneyApplication.mWeiboShareAPI.handleWeiboResponse(intent, this);
    }
}
