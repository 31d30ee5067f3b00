package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import org.json.JSONObject;

/**
 * Stand-in for the Ali feedback SDK: keeps the key and the user info the program sets, counts the
 * times the feedback page is asked for, and reports the replies received so far (none: there is no
 * feedback service here). Without init every call reports an error, as the SDK does.
 */
public class FeedbackAPI {

    private static Application app;
    private static String appKey;
    private static JSONObject appExtInfo;
    private static int openCount;
    private static int unreadCount;

    public static void init(Application application, String key, String secret) {
        app = application;
        appKey = key;
    }

    public static void setAppExtInfo(JSONObject extInfo) {
        appExtInfo = extInfo;
    }

    public static JSONObject getAppExtInfo() {
        return appExtInfo;
    }

    public static void openFeedbackActivity() {
        if (app != null) {
            openCount++;
        }
    }

    public static int getOpenCount() {
        return openCount;
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        if (app == null) {
            callback.onError(-1, "FeedbackAPI not initialized");
        } else {
            callback.onSuccess(unreadCount);
        }
    }
}
