/*
 * Extensions on ReserveResult that render its tips as Spanned text, each passing a different fixed
 * code to DisplayTips.
 */
package com.dalvidex.ehealth.lib.model.register.result.helper

import android.text.Spanned

import com.dalvidex.ehealth.lib.model.register.result.ReserveResult

fun ReserveResult.DisplaySuccessTips(): Spanned
        = DisplayTips(tips, "1")

fun ReserveResult.DisplayRemindTips(): Spanned
        = DisplayTips(tips, "2")
