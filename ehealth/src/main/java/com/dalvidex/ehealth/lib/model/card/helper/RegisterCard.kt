/*
 * Extension helpers that read a registration card's string flags as booleans; only the exact
 * string "1" counts as true.
 */
package com.dalvidex.ehealth.lib.model.card.helper

import com.dalvidex.ehealth.lib.model.card.RegisterCardData.RegisterCard

fun RegisterCard.isCanRelated(): Boolean {
    return canRelation == "1"
}

fun RegisterCard.isDefaultCard(): Boolean {
    return isDefault == "1"
}

// Every card currently requires verification
fun RegisterCard.needVerify() = true
