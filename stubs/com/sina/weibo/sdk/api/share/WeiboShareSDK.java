// Stands in for the Weibo SDK's WeiboShareSDK (com.sina.weibo.sdk.api.share): the IWeiboShareAPI it makes
// answers every share with success, as the Weibo app would.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi();
    }

    /**
     * sendRequest starts the sending activity again (the app declares it singleTask, so it gets
     * onNewIntent) with the answer in the Intent extras below; handleWeiboResponse reads it back.
     */
    private static class StandInApi implements IWeiboShareAPI {
        private static final String EXTRA_ERR_CODE = "weibo_resp_err_code";
        private static final String EXTRA_TRANSACTION = "weibo_resp_transaction";

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            handler.onResponse(response);
            return true;
        }

        /** The token and listener are not needed: the answer is always a success. */
        @Override
        public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token,
                WeiboAuthListener listener) {
            Intent intent = new Intent(activity, activity.getClass());
            intent.putExtra(EXTRA_ERR_CODE, 0);
            intent.putExtra(EXTRA_TRANSACTION, request.transaction);
            activity.startActivity(intent);
            return true;
        }
    }
}
