package com.dalvidex.ehealth_lib.util

import android.support.annotation.StringRes

import com.dalvidex.ehealth_lib.EhApplication

/**
 *  desc   : Toast 顶层函数
 */

fun showToast(msg: String) {
    ToastUtil.showToast(msg)
}

fun showToast(@StringRes resId: Int) {
    // Resolves through the application context; resId must name a string resource.
    val string = EhApplication.getContext().getString(resId)
    ToastUtil.showToast(string)
}
