/*
 * Stand-in for the Tencent X5 (TBS) SDK set-up: its browser core is downloaded from the vendor at run time,
 * which can't be had here, so there is never an X5 core; initX5Environment reports the core set-up done and
 * the X5 view not loaded (false), and WebView falls back to the platform WebView as the SDK does then.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static boolean downloadWithoutWifi;
    private static final Map<String, Object> tbsSettings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        tbsSettings.putAll(settings);
    }
}
