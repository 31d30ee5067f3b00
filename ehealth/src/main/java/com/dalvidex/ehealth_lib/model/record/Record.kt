/*
 * Gathers one record's text fields and mutable lists of Drug, ImageData and LisId entries, all
 * empty by default, so it can be built without arguments.
 */
package com.dalvidex.ehealth_lib.model.record

import com.dalvidex.ehealth_lib.model.drug.Drug
import com.dalvidex.ehealth_lib.model.media.ImageData

data class Record(
    var recordId:String = "",
    var userId:String="",
    var hosCode:String = "",
    var hosName:String = "",
    var deptName:String="",
    var docName:String = "",
    var treatmentTime:String = "",
    var diagContent:String = "",
    var doctorSug:String = "",
    var imageCode:String="",
    var drugs:MutableList<Drug> = arrayListOf(),
    var images:MutableList<ImageData> = arrayListOf(),
    var lisIds:MutableList<LisId> = arrayListOf(),
    var doctorAdvice: String = "",
    var illnessComplain: String = ""
)
