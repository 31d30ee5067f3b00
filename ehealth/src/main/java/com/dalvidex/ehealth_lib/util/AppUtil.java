/*
 * Small static helpers for string emptiness, screen width, version name and view measuring.
 */
package com.dalvidex.ehealth_lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

/**
 * 应用通用工具类
 */
public class AppUtil {

    /**
     * null、空串及只含空白的串都视为空
     */
    public static boolean isEmpty(String str) {
        // The string is trimmed first, so "  " counts as empty while " a " does not.
        return str == null || TextUtils.isEmpty(str.trim());
    }

    public static int getWindowWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the version name is an empty string instead
            // of an exception.
            return "";
        }
    }

    /**
     * 未布局的View先测量，之后可读取getMeasuredWidth/Height
     */
    public static void measureView(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size it wants in both directions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
