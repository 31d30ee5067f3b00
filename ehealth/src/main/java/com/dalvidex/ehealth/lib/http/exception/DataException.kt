package com.dalvidex.ehealth.lib.http.exception

/**
 * 数据异常，用于rxJava传递需要下一步更新那些数据
 *
 * @param data 数据内容
 */
class DataException(var data: Any) : Exception()
