/*
 * Holds one fee record as a mutable data class: header fields stored as strings plus two lists of
 * FeeItemDetail and FeeSubItemDetail entries.
 */
package com.dalvidex.ehealth_lib.model.fee

/**
 * Every property has a default, either an empty string or a new empty list, so a no-argument
 * instance can be built and filled in later; equals, hashCode and copy cover all the properties,
 * lists included.
 */
data class FeeDetail (
        var preNo: String="",
        var departmentName: String="",
        var expertName: String="",
        var imgUrl: String="",
        var diagnoseName: String="",
        var selfbillFlag: String="",
        var noSelfbillReson: String="",
        var totalFee: String="",
        var invoiceNo: String="",
        var userId: String="",
        var userName: String="",
        var hospitalName: String="",
        var hospitalCode: String="",
        var patientName: String="",
        var patientId: String="",
        var transDate: String="",
        var cardName: String="",
        var cardNo: String="",
        var cardNoType: String="",
        var verifyFlag: String="",
        var openSiFlag: String="",
        var useSdkFlag: String="",
        var detailList: List<FeeItemDetail> = arrayListOf(),
        var dupInvoiceList: List<FeeSubItemDetail> = arrayListOf()

) {
}
