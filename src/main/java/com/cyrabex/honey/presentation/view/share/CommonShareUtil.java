/*
 * Shares one ShareDataModel from a single shared instance to WeChat chats, WeChat Moments, Sina
 * Weibo, QQ friends or QQ Zone. getInstance must run first. It stores the context and the model in
 * static fields that every share method reads, so each call replaces what the next share sends.
 * WeChat shares build a web page message and send it through the IWXAPI. Weibo is handed to
 * SinaWeiboAuthActivity by an intent, and QQ shares go through the Tencent SDK with this object as
 * the listener whose callbacks toast the user and log analytics events.
 */
package com.cyrabex.honey.presentation.view.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.honey.domain.model.ShareDataModel;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyActivity;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * 将微信、微博、QQ等分享合并到一个里面来实现
 */
public class CommonShareUtil implements IUiListener {

    private static CommonShareUtil commonShareUtil;
    private static Context context;
    private static ShareDataModel dataModel;

    /**
     * Taken from the application when the class loads; the WeChat methods create and register an
     * instance only if this is null.
     */
    private static IWXAPI api = HoneyApplication.api;
    /**
     * Created once, on the first getInstance call, with the context passed at that time.
     */
    private static Tencent mTencent = null;
    private static IWeiboShareAPI mWeiboShareAPI = null;

    /**
     * Tells the QQ callbacks which analytics event to log: true after share2QQFriend, and cleared
     * by onError and onCancel.
     */
    private boolean isShare2qqFriend = false;

    public static CommonShareUtil getInstance(Context c, ShareDataModel model) {
        // Overwritten on every call, even when the instance already exists, while the Tencent
        // instance is made only on the first call.
        dataModel = model;
        context = c;
        if (commonShareUtil == null) {
            Timber.i("分享模块初始化！");
            commonShareUtil = new CommonShareUtil();
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
        return commonShareUtil;
    }


    public void share2WxFriend() {
        MobclickAgent.onEvent(context, "sharepop_wcfriend");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        if (null == api) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            // 将该app注册到微信
            api.registerApp("YOUR_WX_APP_ID");
        }
        // The message is a web page link with a title, a description and a thumbnail; getImageData
        // must be non-null, since its length is read for the log.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = dataModel.getClickLink();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = dataModel.getShareTitle();
        msg.description = dataModel.getShareString();
        msg.thumbData = dataModel.getImageData();
        // Integer division gives whole kilobytes: 50,000 bytes logs 48.
        Timber.i("分享到微信好友的图片大小----->" + dataModel.getImageData().length / 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Session sends to a chat; share2WxMoments differs only in using the timeline scene and
        // its own analytics event.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The current time in milliseconds serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    public void share2WxMoments() {
        MobclickAgent.onEvent(context, "sharepop_wctimeline");
        if (null == api) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            api.registerApp("YOUR_WX_APP_ID");
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = dataModel.getClickLink();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = dataModel.getShareTitle();
        msg.description = dataModel.getShareString();
        msg.thumbData = dataModel.getImageData();
        Timber.i("分享到微信朋友圈的图片大小----->" + dataModel.getImageData().length / 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.transaction = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    public void share2SinaWeibo() {
        MobclickAgent.onEvent(context, "sharepop_sinaweibo");
        Intent intent = new Intent();
        // SinaWeiboAuthActivity reads this back with getSerializableExtra under the same key and
        // does the authorization and sending itself.
        intent.putExtra("share_data", dataModel);
        intent.setClass(context, SinaWeiboAuthActivity.class);
        context.startActivity(intent);
    }

    public void share2QQFriend() {
        // Set before the request so that onError and onCancel log the friend events rather than
        // the Qzone ones.
        isShare2qqFriend = true;
        MobclickAgent.onEvent(context, "sharepop_qqfriend");
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", dataModel.getShareTitle());
        params.putString("summary", dataModel.getShareString());
        params.putString("targetUrl", dataModel.getClickLink());
        params.putString("imageUrl", dataModel.getImageUrl());
        params.putString("appName", "蜂蜜");
        params.putInt("cflag", 2);

        // The stored context must be a HoneyActivity here, or the cast throws; this object
        // receives the QQ result.
        mTencent.shareToQQ((HoneyActivity) context, params, this);
    }

    public void share2QQZone() {
        MobclickAgent.onEvent(context, "sharepop_qqzone");
        final Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<>();
        // Qzone takes the image URL as a list, here with a single entry.
        imageUrls.add(dataModel.getImageUrl());
        params.putInt("req_type", 1);
        params.putString("title", dataModel.getShareTitle());
        params.putString("summary", dataModel.getShareString());
        params.putString("targetUrl", dataModel.getClickLink());
        params.putStringArrayList("imageUrl", imageUrls);

        mTencent.shareToQzone((HoneyActivity) context, params, this);
    }

    @Override
    public void onComplete(Object o) {
        Toaster.showShortToast(context, "分享成功！");
    }

    @Override
    public void onError(UiError uiError) {
        Toaster.showShortToast(context, "分享失败！");
        // Picks the failure event from the flag, then clears it so that a later Qzone share logs
        // as Qzone.
        if (isShare2qqFriend) {
            MobclickAgent.onEvent(context, "sharepop_qqfriend_fail");
        } else {
            MobclickAgent.onEvent(context, "sharepop_qqzone_fail");
        }
        isShare2qqFriend = false;
    }

    @Override
    public void onCancel() {
        Toaster.showShortToast(context, "取消分享！");
        if (isShare2qqFriend) {
            MobclickAgent.onEvent(context, "sharepop_qqfriend_ cancel");
        } else {
            MobclickAgent.onEvent(context, "sharepop_qqzone_ cancel");
        }
        isShare2qqFriend = false;
    }
}
