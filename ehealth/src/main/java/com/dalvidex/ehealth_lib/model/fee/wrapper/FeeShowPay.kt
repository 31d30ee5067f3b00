/*
 * Wraps a bill's totals as a list row. It reports item type 2 and a span of one cell, so the
 * adapter keeps it apart from title and detail rows.
 */
package com.dalvidex.ehealth_lib.model.fee.wrapper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth_lib.model.fee.FeeDetail

/**
 * 类说明：账单总和
 */
data class FeeShowPay(var feeDetail: FeeDetail): MultiItemEntity {

    override fun getItemType() = Type

    override fun getSpanSize() = 1

    companion object {
        const val Type = 2
    }
}
