/*
 * Each call appends a prefixed entry to one in-memory list, guarded by the class lock; getEvents
 * returns a copy of it.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK: events and page views are kept in memory (nothing is sent).
 */
public class MobclickAgent {

    private static final List<String> events = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId) {
        events.add("event:" + eventId);
    }

    public static synchronized void onResume(Context context) {
        events.add("resume:" + context.getClass().getSimpleName());
    }

    public static synchronized void onPause(Context context) {
        events.add("pause:" + context.getClass().getSimpleName());
    }

    public static synchronized void onPageStart(String pageName) {
        events.add("pageStart:" + pageName);
    }

    public static synchronized void onPageEnd(String pageName) {
        events.add("pageEnd:" + pageName);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
