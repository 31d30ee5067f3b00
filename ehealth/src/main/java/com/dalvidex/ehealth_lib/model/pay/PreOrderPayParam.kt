/*
 * Bundles the string fields for a pre-order payment request; every field defaults to an empty
 * string, so a partly filled instance can still be built.
 */
package com.dalvidex.ehealth_lib.model.pay

data class PreOrderPayParam(

    var hospitalCode: String = "",

    var typeId: String = "",

    var patientId: String = "",

    var cardNo: String = "",

    var cardNoType: String = "",

    var sessionId: String = "",

    var flow: String = "",

    var return_url: String = "",

    var userId: String = "",

    var checkCode: String = ""

)
