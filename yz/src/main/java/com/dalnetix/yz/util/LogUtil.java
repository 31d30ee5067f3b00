/*
 * Writes error, debug and info logs under the tag yz; String.valueOf turns a null message into the
 * text null.
 */
package com.dalnetix.yz.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "yz";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
