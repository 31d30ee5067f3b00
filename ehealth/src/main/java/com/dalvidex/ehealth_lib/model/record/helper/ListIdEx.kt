/*
 * Builds a lab report detail URL by putting the URL-encoded report identifiers and the session id
 * into a JSON object. That JSON becomes an appData query parameter appended to the provider's
 * showreport address. If any step throws, the bare showreport address is returned.
 */
package com.dalvidex.ehealth_lib.model.record.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.dalvidex.ehealth_lib.model.HSPSService
import com.dalvidex.ehealth_lib.model.record.LisId
import java.net.URLEncoder

/**
 * 根据服务商的HSPSService，拼接生成检验报告单的地址，
 * 其中的appData是json
 */
fun LisId.getReportDetailUrl(sessionId: String, getSource: HSPSService): String {
    var urlParam = ""
    try {
        val hspCode = URLEncoder.encode(this.hosCode, "UTF-8")
        val reportId = URLEncoder.encode(this.lisId, "UTF-8")
        val patientName = URLEncoder.encode("", "UTF-8")

        val reportParamMap = HashMap<String, String>()

        reportParamMap["hspCode"] = hspCode
        // Encoding an empty string yields an empty string, so patientName never enters the map.
        if (!TextUtils.isEmpty(patientName)) reportParamMap["patientName"] = patientName
        reportParamMap["reportId"] = reportId
        // The session id goes in as given, without URL encoding.
        reportParamMap["sid"] = sessionId

        val jsonParam = JSON.toJSONString(reportParamMap)
        urlParam = "?appData=$jsonParam"

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return getSource.showreport + urlParam
}
