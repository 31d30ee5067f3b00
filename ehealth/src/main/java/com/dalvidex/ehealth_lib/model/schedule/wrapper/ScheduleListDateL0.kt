/*
 * Expandable list row holding a display date and availability flag, with ScheduleListDateL1 rows
 * as its children; its TYPE 0 tells it apart from them.
 */
package com.dalvidex.ehealth_lib.model.schedule.wrapper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.AbstractExpandableItem
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity

data class ScheduleListDateL0(
        var showDate: String = "",
        var isAvailable: Boolean = false
) : AbstractExpandableItem<ScheduleListDateL1>(), MultiItemEntity {

    companion object {
        const val TYPE = 0
    }

    override fun getLevel() = -1

    override fun getItemType() = TYPE

    /**
     * Returns 2, twice the span of each child row.
     */
    override fun getSpanSize() = 2
}
