/*
 * Reads and writes boolean flags in a private SharedPreferences file named cache; a missing key
 * reads as false unless another default is given.
 */
package com.dalnetix.yz.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的本地缓存(SharedPreferences)
 */
public class CacheUtil {
    private static final String NAME = "cache";

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread and its success result is discarded.
        sp.edit().putBoolean(key, value).commit();
    }
}
