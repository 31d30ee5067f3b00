package com.dalvidex.ehealth_lib.model.doc

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity

/**
 * Child row of ChatTeams; type 1 separates it from header type 0.
 */
data class ChatTeamItem(
    var item: GroupUser
) : MultiItemEntity {

    companion object {
        const val TYPE    = 1
    }

    override fun getSpanSize(): Int {
        return 2
    }

    override fun getItemType(): Int {
        return TYPE
    }
}
