package com.dalvidex.ehealth.lib.model.fee.wrapper

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.AbstractExpandableItem
import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth.lib.model.fee.FeeDetail

/**
 * 类说明：账单标题，可展开为账单明细
 */
data class FeeShowTitle(var feeDetail: FeeDetail) : AbstractExpandableItem<FeeShowDetail>(), MultiItemEntity {

    override fun getItemType() = Type

    override val spanSize: Int
        get() = 1

    override val level: Int
        get() = -1

    companion object {
        /**
         * Type 0 marks the expandable title row; the FeeShowDetail rows it holds use type 1.
         */
        const val Type = 0
    }
}
