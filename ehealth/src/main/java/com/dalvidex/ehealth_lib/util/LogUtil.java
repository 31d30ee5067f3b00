/*
 * Wraps android.util.Log with a default tag. Verbose and debug output depend on
 * AppConfig.isPrint(), but the three error methods write whatever that flag returns.
 */
package com.dalvidex.ehealth_lib.util;

import android.util.Log;

import com.dalvidex.ehealth_lib.config.AppConfig;

/**
 * 日志工具类，AppConfig.isPrint()为false时不输出
 */
public class LogUtil {

    private static final String TAG = "ehealth";

    public static void logv(String msg) {
        logv(TAG, msg);
    }

    public static void logv(String tag, String msg) {
        if (AppConfig.isPrint()) {
            // String.valueOf turns a null message into the text "null".
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void logd(String msg) {
        logd(TAG, msg);
    }

    public static void logd(String tag, String msg) {
        if (AppConfig.isPrint()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void loge(String msg) {
        loge(TAG, msg);
    }

    public static void loge(Throwable e) {
        // The throwable is passed as the third argument, so Log also prints its stack trace.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
