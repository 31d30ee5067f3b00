package com.dalvidex.ehealth_lib.model.doc

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.AbstractExpandableItem
import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity

/**
 * Expandable group header holding ChatTeamItem children; item type 0 keeps it apart from child
 * rows, which use type 1.
 */
data class ChatTeams(
    var item: ChatTeam
): AbstractExpandableItem<ChatTeamItem>(), MultiItemEntity {

    companion object {
        const val TYPE    = 0
    }

    override fun getLevel() : Int {
        return -1
    }

    override fun getSpanSize(): Int {
        return 2
    }

    override fun getItemType(): Int {
        return TYPE
    }
}
