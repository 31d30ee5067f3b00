/*
 * Deprecated wrappers that hand each call directly to the matching JsonUtilV2 method and return
 * its result unchanged.
 */
package com.dalvidex.ehealth_lib.util;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Json相关工具类
 *
 */
@Deprecated
public class JsonUtil {
    /**
     *  JsonUtil废弃，请使用 JsonUtilV2
     */
    @Deprecated
    public static String toJson(Object obj) {
        return JsonUtilV2.toJson(obj);
    }

    /**
     *  JsonUtil废弃，请使用 JsonUtilV2
     */
    @Nullable
    @Deprecated
    public static <T> T toClass(String content, Class<T> clazz) {
        // May return null, as the annotation says. The result comes straight from
        // JsonUtilV2.toJsonObject.
        return JsonUtilV2.toJsonObject(content, clazz);
    }

    /**
     *  JsonUtil废弃，请使用 JsonUtilV2
     */
    @Deprecated
    public static <T> List<T> parseArray(String jsonArray, Class<T> clazz) {
        return JsonUtilV2.toJsonArray(jsonArray, clazz);
    }
}
