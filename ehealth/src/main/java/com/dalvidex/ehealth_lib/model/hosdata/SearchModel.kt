/*
 * Plain data holders for a search: QueryParam carries the request fields, and SearchResult groups
 * matching hospitals, departments and experts into three lists.
 */
package com.dalvidex.ehealth_lib.model.hosdata

import java.util.ArrayList

class SearchModel {
    /**
     * Every field defaults to an empty string, so an instance can be built with no arguments and
     * filled in field by field; on the JVM this also yields a no-argument constructor.
     */
    data class QueryParam(
            var name: String = "",
            var pyCode: String = "",
            var queryType: String = "",
            var sessionId: String = "",
            var hospitalCode: String = "",
            var userId: String = "",
            var areaCode: String = "")

    /**
     * Department hits reuse HospitalResult, with departmentId and deptName set beside the hospital
     * fields; each list starts empty rather than null.
     */
    data class SearchResult(
            var hospitalBody: ArrayList<HospitalResult> = ArrayList(),
            var deptBody: ArrayList<HospitalResult> = ArrayList(),
            var expertBody: ArrayList<DocResult> = ArrayList())

    data class HospitalResult(
            var areaCode: String = "",
            var areaName: String = "",
            var hospitalCode: String = "",
            var hospitalName: String = "",
            var hospitalImgUrl: String = "",
            var hospitalDesc: String = "",
            var hospitalAddress: String = "",
            var hospitalLevel: String = "",
            var departmentId: String = "",
            var deptName: String = "")

    /**
     * hospitalName and hosName are separate fields; generated equals and hashCode compare all
     * twelve properties.
     */
    data class DocResult(
            var hospitalCode: String = "",
            var hospitalName: String = "",
            var departmentId: String = "",
            var departmentName: String = "",
            var expertId: String = "",
            var expertName: String = "",
            var expertDesc: String = "",
            var expertSpeciality: String = "",
            var imgUrl: String = "",
            var expertTitle: String = "",
            var doWhat: String = "",
            var hosName: String = "")

}
