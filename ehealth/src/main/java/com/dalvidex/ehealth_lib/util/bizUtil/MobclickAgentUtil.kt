/*
 * Forwards each call unchanged to the same-named method of Umeng's MobclickAgent, covering session
 * resume and pause per Context, named page start and end, and custom events by id.
 */
package com.dalvidex.ehealth_lib.util.bizUtil

import android.content.Context
import com.umeng.analytics.MobclickAgent

object MobclickAgentUtil {

    fun onEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    fun onResume(context: Context) {
        MobclickAgent.onResume(context)
    }

    fun onPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }
}
