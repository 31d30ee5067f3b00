/*
 * Pairs a list of tips with a nullable list of Obstetrics slots, both empty by default.
 */
package com.dalvidex.ehealth_lib.model.obstetrics

import com.dalvidex.ehealth_lib.model.common.Tips

data class ObstetricsListRsp(
        var tips: List<Tips> = mutableListOf(),
        var ycqxxs:  MutableList<Obstetrics>? = mutableListOf()
)
