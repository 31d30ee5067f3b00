package com.dalvidex.ehealth.lib.model.record

import com.dalvidex.ehealth.lib.model.drug.Drug
import com.dalvidex.ehealth.lib.model.media.ImageData

//消费记录
data class Record(

    // 流水号/唯一id
    var recordId: String = "",

    var userId: String = "",
    // 医院ID
    var hosCode: String = "",
    var hosName: String = "",
    var deptName: String = "",
    var docName: String = "",
    // 诊疗流程编号
    var treatmentFlow: String = "",
    // 诊疗时间
    var treatmentTime: String = "",
    // 诊断内容
    var diagContent: String = "",
    // 医嘱
    var doctorSug: String = "",
    // 处方编码
    var imageCode: String = "",

    var drugs: List<Drug> = ArrayList(),

    var images: List<ImageData> = ArrayList(),

    var lisIds: List<LisId> = ArrayList(),

    // 医嘱
    var doctorAdvice: String = "",
    // 主诉
    var illnessComplain: String = "",

    var createTime: String = "",
    var updateTime: String = ""
)
