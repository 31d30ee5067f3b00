package com.dalvidex.ehealth_lib.model.record

import com.dalvidex.ehealth_lib.model.drug.Drug
import com.dalvidex.ehealth_lib.model.media.ImageData

/**
 * All properties default to empty strings or empty lists rather than null, so a no-argument
 * instance is valid and can be filled afterwards; equality compares all seventeen properties.
 */
data class AddRecordParam(
    var recordId: String ="",//recordId	String	病历ID
    var userId: String ="",
    var verifyCode: String ="",
    var sessionId: String ="",
    var hosCode: String ="",//hosCode	String	就诊医院Code
    var hosName: String ="",//hosName	String	就诊医院名称
    var deptName: String ="",//deptName	String	科室名称
    var treatmentFlow: String ="",//treatmentFlow	String	就诊流水号
    var docName: String ="",//docName	String	主治医生
    var treatmentTime: String ="",//treatmentTime	String	就诊时间
    var diagContent: String ="",//diagContent	String	确诊内容
    var doctorSug: String ="",//doctorSug	String	医生建议
    var drugs: List<Drug> = ArrayList(),
    var images: List<ImageData> = ArrayList(),
    var lisIds: List<LisId> = ArrayList(),
    var doctorAdvice: String ="",//doctorAdvice String 就诊建议
    var illnessComplain: String ="" //illnessComplain String 主诉
)
