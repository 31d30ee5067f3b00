package com.dalvidex.ehealth_lib.extensions

import android.view.View

/**
 * 获取tag字符串
 */
val View.tagString: String
    get() = tag.toString()
