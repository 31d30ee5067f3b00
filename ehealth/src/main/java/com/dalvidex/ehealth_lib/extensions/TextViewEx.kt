package com.dalvidex.ehealth_lib.extensions

import android.widget.TextView

/**
 * 获取内容字符串
 */
val TextView.textString: String
    get() = text.toString()

/**
 * 获取去空格之后的内容字符串
 */
val TextView.textStringTrim: String
    get() = text.toString().trim()

/**
 * 获取hint字符串
 */
val TextView.hintString: String
    get() = hint.toString()

/**
 * 获取去空格之后的hint字符串
 */
val TextView.hintStringTrim: String
    get() = hint.toString().trim()
