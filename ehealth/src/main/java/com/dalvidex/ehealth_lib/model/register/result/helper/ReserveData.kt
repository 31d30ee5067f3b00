/*
 * Adds two ReserveResult extensions, each passing the result's tips to DisplayTips with a
 * different code string and returning the Spanned text.
 */
package com.dalvidex.ehealth_lib.model.register.result.helper

import android.text.Spanned

import com.dalvidex.ehealth_lib.model.register.result.ReserveResult

/*
	挂号结果帮助Kt
 */
fun ReserveResult.DisplayRemindTips(): Spanned = this.tips.DisplayTips("2")


fun ReserveResult.DisplaySuccessTips(): Spanned = this.tips.DisplayTips("1")
