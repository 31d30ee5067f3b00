package com.dalvidex.ehealth.lib.model.fee.wrapper

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth.lib.model.fee.FeeDetail

/**
 * 类说明：账单总和
 */
data class FeeShowPay(var feeDetail: FeeDetail): MultiItemEntity {

    override fun getItemType() = Type

    override val spanSize: Int
        get() = 1

    companion object {
        /**
         * Type 2 must differ from the title (0) and detail (1) types.
         */
        const val Type = 2
    }
}
