/*
 * Logger adapter whose isLoggable ignores priority and tag, so all output depends only on
 * AppConfig.isPrint().
 */
package com.dalvidex.ehealth_lib.util

import com.dalvidex.ehealth_lib.config.AppConfig
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

/**
 * log打印适配器
 */
internal class MyAndroidLogAdapter(formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {

    //当前版本调试输出开关
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return AppConfig.isPrint()
    }

}
