// Stands in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): the IWXAPI it makes
// answers every request with success, as the WeChat app would.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * The appId and checkSignature are ignored here. The WeChat SDK uses them to identify the app
     * and to check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    /**
     * sendReq starts the app's own {@code <package>.wxapi.WXEntryActivity} with the answer in the
     * Intent extras below, and handleIntent reads it back from there.
     */
    private static class StandInApi implements IWXAPI {
        private static final String EXTRA_TYPE = "wxapi_resp_type";
        private static final String EXTRA_ERR_CODE = "wxapi_resp_err_code";
        private static final String EXTRA_TRANSACTION = "wxapi_resp_transaction";
        private static final String EXTRA_CODE = "wxapi_resp_code";
        private static final String EXTRA_STATE = "wxapi_resp_state";

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, while the WeChat SDK reports whether the WeChat app is
            // really installed.
            return true;
        }

        /** A sign-in gets a fresh random code and the request's state; a share gets its transaction back. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req) && !(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(EXTRA_TYPE, req.getType());
            // Always ERR_OK here. From WeChat, errCode can also be ERR_USER_CANCEL or
            // ERR_AUTH_DENIED.
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if (type == SendMessageToWX.TYPE) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
