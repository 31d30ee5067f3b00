/*
 * Wraps a bill as an expandable title row with item type 0 and a span of one cell. Its children
 * are FeeShowDetail rows, held through the expandable base class.
 */
package com.dalvidex.ehealth_lib.model.fee.wrapper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.AbstractExpandableItem
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth_lib.model.fee.FeeDetail

/**
 * 类说明：账单标题，可展开为账单明细
 */
data class FeeShowTitle(var feeDetail: FeeDetail) : AbstractExpandableItem<FeeShowDetail>(), MultiItemEntity {

    override fun getItemType() = Type

    override fun getSpanSize() = 1

    /**
     * Returns a fixed level of -1 for every title row.
     */
    override fun getLevel() = -1

    companion object {
        const val Type = 0
    }
}
