/*
 * Reads configuration strings from the application's manifest meta-data. It looks the Bundle up
 * again on every call and never caches it. Each public getter passes one key constant to get().
 * get() turns a missing key into an empty string, and the boolean getters parse that string.
 */
package com.dalvidex.ehealth_lib.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalvidex.ehealth_lib.EhApplication;

/**
 * 应用配置。取值来自 AndroidManifest.xml 的 application meta-data，每次读取，
 * 一次运行可在启动前改写（例如把服务目录地址指向测试服务）。
 */
public class AppConfig {

    /**
     * Each key constant names a meta-data entry in the manifest's application element.
     */
    public static final String KEY_PRODUCT_ID = "app.productId";
    public static final String KEY_VERSION = "app.version";
    public static final String KEY_HOS_CODE = "app.hosCode";
    public static final String KEY_DEBUG = "app.debug";
    public static final String KEY_PRINT = "app.print";
    public static final String KEY_ALIYUN_KEY = "aliyun.key";
    public static final String KEY_ALIYUN_SECRET = "aliyun.secret";
    /**
     * 服务目录（downloadMainifest）地址
     */
    public static final String KEY_HSPS_URL = "hsps.manifestUrl";

    /**
     * Falls back to an empty Bundle when there is no application context, when the package lookup
     * fails, or when no meta-data is declared, so callers never receive null.
     */
    private static Bundle metaData() {
        Context context = EhApplication.getContext();
        if (context == null) {
            return Bundle.EMPTY;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // The ApplicationInfo held by the context may carry no meta-data, so it is fetched again
        // with GET_META_DATA.
        if (info.metaData == null) {
            try {
                info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                return Bundle.EMPTY;
            }
        }
        return info.metaData == null ? Bundle.EMPTY : info.metaData;
    }

    private static String get(String key) {
        // Meta-data values may be Integer, Boolean or String. Example: a declared integer 3
        // becomes "3", and a missing key becomes "".
        Object v = metaData().get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static String getProductId() {
        return get(KEY_PRODUCT_ID);
    }

    public static String getVersion() {
        return get(KEY_VERSION);
    }

    public static String getHosCode() {
        return get(KEY_HOS_CODE);
    }

    public static boolean isDebugMode() {
        // Only the string "true", in any letter case, gives true, so a missing key or any other
        // value means false.
        return Boolean.parseBoolean(get(KEY_DEBUG));
    }

    public static boolean isPrint() {
        return Boolean.parseBoolean(get(KEY_PRINT));
    }

    public static String getAliYunKey() {
        return get(KEY_ALIYUN_KEY);
    }

    public static String getAliYunSecret() {
        return get(KEY_ALIYUN_SECRET);
    }

    public static String getHspsUrl() {
        return get(KEY_HSPS_URL);
    }
}
