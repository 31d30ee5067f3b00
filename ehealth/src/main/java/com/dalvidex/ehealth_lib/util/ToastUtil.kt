package com.dalvidex.ehealth_lib.util

import android.support.annotation.StringRes
import android.widget.Toast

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

/**
 * Short toast on the application context, for code that holds no activity.
 */
object ToastUtil {
    fun showToast(msg: String) = Toast.makeText(EhApplication.getContext(), msg, Toast.LENGTH_SHORT).show()
}
