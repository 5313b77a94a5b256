// Stands in for the QQ SDK's Tencent (com.tencent.tauth): every share succeeds, as the QQ app would answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerSuccess(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerSuccess(listener);
    }

    /** Calls onComplete later on the main looper, with an empty JSON answer. */
    private static void answerSuccess(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }
}
