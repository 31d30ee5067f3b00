/*
 * Reads this app's own PackageInfo and exposes its version code and name, falling back to 0 and
 * 1.0.0 when the package lookup fails or the name is missing.
 */
package com.dalnetix.yz.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public class AppInfoUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "1.0.0" : info.versionName;
    }

    /**
     * Flag 0 asks for no extra package data; a lookup failure is logged and returns null, which
     * both getters turn into their defaults.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d("NameNotFoundException " + e.getMessage());
            return null;
        }
    }
}
