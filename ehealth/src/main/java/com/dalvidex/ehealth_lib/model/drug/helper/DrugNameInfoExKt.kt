/*
 * Builds a Drug from a DrugNameInfo, passing only the drug name to the constructor.
 */
@file:JvmName("DrugNameInfoExKt")

package com.dalvidex.ehealth_lib.model.drug.helper

import com.dalvidex.ehealth_lib.model.drug.Drug
import com.dalvidex.ehealth_lib.model.drug.DrugNameInfo

/**
 * 将DrugNameInfo转成Drug
 */
fun DrugNameInfo.toDrug() : Drug{
    return Drug(drugName = drugName)
}
