@file:JvmName("JsonUtilV2")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.util

import com.alibaba.fastjson.JSON

import java.lang.reflect.Type

/**
* json string to java map object
*/
fun String.jsonToMap(): Map<String, String> {
    // Returns an empty map on any parse failure. The error is not logged.
    var map: Map<String, String> = mapOf()
    try {
        map = JSON.parseObject(this, Map::class.java) as Map<String, String>
    } catch (e: Exception) {
    }
    return map
}

/**
 * java bean to json string
 */
fun Any?.toJson(): String {
    // Returns "" if serialization throws.
    var jsonStr = ""
    try {
        jsonStr = JSON.toJSONString(this)
    } catch (e: Exception) {
        LogUtil.loge(e)
    }
    return jsonStr
}

/**
 * json string to java bean
 */
fun <T> String.toJsonObject(parseClass: Class<T>): T? {
    // null means parsing threw. The error is logged.
    var t: T? = null
    try {
        t = JSON.parseObject(this, parseClass)
    } catch (e: Exception) {
        LogUtil.loge(e)
    }
    return t
}

/**
 * json string to java bean
 */
fun <T> String.toJsonObject(type: Type): T? {
    // Like the Class overload, but a Type can carry generic arguments.
    var t: T? = null
    try {
        t = JSON.parseObject(this, type)
    } catch (e: Exception) {
        LogUtil.loge(e)
    }
    return t
}

/**
 * json string to java List
 */
fun <T> String.toJsonArray(parseClass: Class<T>): List<T>? {
    // null marks a parse failure, unlike an empty list.
    var t: List<T>? = null
    try {
        t = JSON.parseArray(this, parseClass)
    } catch (e: Exception) {
        LogUtil.loge(e)
    }
    return t
}
