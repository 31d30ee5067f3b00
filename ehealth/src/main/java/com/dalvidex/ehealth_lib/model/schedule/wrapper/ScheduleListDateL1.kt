/*
 * Child row wrapping one Schedule beneath a ScheduleListDateL0 date row; its TYPE 1 and span 1
 * differ from that parent's 0 and 2.
 */
package com.dalvidex.ehealth_lib.model.schedule.wrapper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth_lib.model.schedule.Schedule

data class ScheduleListDateL1(
        var schedule: Schedule
) : MultiItemEntity {

    companion object {
        const val TYPE = 1
    }

    override fun getItemType(): Int {
        return TYPE
    }

    override fun getSpanSize(): Int {
        return 1
    }
}
