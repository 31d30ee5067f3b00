/*
 * Wraps one bill line item as a row for a multi-type list adapter. It reports item type 1 and a
 * span of one cell.
 */
package com.dalvidex.ehealth_lib.model.fee.wrapper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth_lib.model.fee.FeeItemDetail

/**
 * 类说明：账单明细
 */
data class FeeShowDetail(var feeItemDetail: FeeItemDetail):MultiItemEntity {

    override fun getSpanSize() = 1

    /**
     * Type 1 keeps detail rows apart from titles (0) and totals (2).
     */
    override fun getItemType() = Type

    companion object {
        const val Type = 1
    }
}
