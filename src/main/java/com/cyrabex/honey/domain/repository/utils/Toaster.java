/*
 * Static helpers that build a Toast from the given context and text and show it at once, with
 * short or long duration; they keep no state, so calls are independent of one another.
 */
package com.cyrabex.honey.domain.repository.utils;

import android.content.Context;
import android.widget.Toast;

import com.cyrabex.honey.BuildConfig;

public class Toaster {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shown in debug builds only.
     */
    public static void showDebugLongToast(Context context, String msg) {
        if (BuildConfig.DEBUG) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
