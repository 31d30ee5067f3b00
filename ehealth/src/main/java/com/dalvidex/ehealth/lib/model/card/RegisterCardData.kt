/*
 * Holds plain data types for hospital card lookups: several request parameter shapes, a result
 * wrapper that lists registered cards, and the hospitals linked to each card. Every constructor
 * parameter has a default, so callers can build any of these types with named arguments for only
 * the fields they need. A RegisterCard can also be built from a fee record through its companion
 * factory.
 */
package com.dalvidex.ehealth.lib.model.card

import com.dalvidex.ehealth.lib.model.fee.FeeDetail
import java.io.Serializable

/**
 * Has no state of its own; it only groups the nested types under one name.
 */
class RegisterCardData {
    /**
     * Card type codes are kept as String constants, and const val makes them compile-time
     * constants usable from Java and in annotations.
     */
    object CardType {
        /**
         * 其它
         */
        const val 其他: String = ""
        /**
         * 医疗卡
         */
        const val 医疗卡:String = "0"
        /**
         * 医保卡
         */
        const val 医保卡:String = "1"

        const val 病历号:String = "5009"

    }
    /**
     * Each QueryParam version is a separate class with its own set of fields; none of them extends
     * another.
     */
    data class QueryParam(
        var hospitalCode: String = ""
    )
    data class QueryParamV2(
            var hospitalCode: String = "",
            var userId: String = ""
    )
    data class QueryParamV3(
        var hospitalCode: String = "",
        var userId: String = "",
        /**
         * 操作员（业务仪id）
         */
        var operUserId: String = "",
                /**医保标志**/
            @JvmField
            var isWithSi: String = ""
    )
    data class QueryParamV4(
        var hospitalCode: String = "",
        var userId: String = "",
        var searchPath: String = "",
        var sessionId: String = ""
    )
    data class QueryParamV5(
            /**
             * 用户登录id
             */
        var userId: String = "",
                /**
                 * 操作员（业务仪id）
                 */
        var operUserId: String = "",
        var patientId: String = "",
        var sbNo: String = "",
            var cardNo: String = "",
        var cardType: String = ""
    )
    /**
     * Each instance starts with its own new ArrayList, so callers can add cards right away without
     * a null check.
     */
    data class CardResult(
        var body: MutableList<RegisterCard> = ArrayList()
    )
    /**
     * Serializable, and hosList holds only Hospital, which is Serializable too, so a card
     * serializes together with its hospitals.
     */
    data class RegisterCard(
        var bannerDesc: String = "",
        var hosCode:  String = "",
        var userId:  String = "",
        var blh:  String = "",
        var cardName:  String = "",
        var cardNo:  String = "",
        var cardNoType:  String = "",
        var cardType:  String = "",
            /**
             * 是否开通医保个人账户（true:开通 false:未开通）
             */
        var openSiFlag:  String = "",
        var useSdkFlag:  String = "",
        var patientId:  String = "",
        var siFlag:  String = "",
            /**
             * 是否需要验证（true:需要 false:不需要）
             */
        var verifyFlag:  String = "",
            /**
             * 是否是默认卡（0-否  1-是）
             */
            @JvmField
            var isDefault:  String = "",
            var canInput:  String = "1",
            var rangeValue:  String = "",
            var flow:  String = "",
            var hosName:  String = "",
            var sbNo:  String = "",
            var canRelation:  String = "",
            var hosNum:  String = "",
            var hosList: MutableList<Hospital> = ArrayList()
    ):Serializable{
        companion object {
            /**
             * Fills six fields from the fee record while every other field keeps its default, so
             * for example canInput becomes "1" and hosList stays empty.
             */
            fun instance(fee: FeeDetail):RegisterCard{
                return RegisterCard(

                        patientId     = fee.patientId,
                        cardNo        = fee.cardNo,
                        cardNoType    = fee.cardNoType,
                        openSiFlag    = fee.openSiFlag,
                        verifyFlag    = fee.verifyFlag,
                        useSdkFlag    = fee.useSdkFlag

                )
            }
        }
    }
    data class Hospital(
        var hosCode:  String = "",
        var hosName:  String = ""
    ):Serializable


}
