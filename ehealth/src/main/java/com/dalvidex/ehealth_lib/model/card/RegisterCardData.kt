/*
 * Groups the data shapes of a card-registration model: five query-parameter classes carrying
 * hospital, user, session and card identifiers, a result wrapper holding card records, and the
 * card record with its own hospital list. Every field has a default, so each class can be built
 * with no arguments. RegisterCard is Serializable and holds Hospital values in hosList, so
 * Hospital must stay Serializable too.
 */
package com.dalvidex.ehealth_lib.model.card

import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * Has no state or behaviour of its own; it serves only as the enclosing name for the nested types.
 */
class RegisterCardData {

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
            var operUserId: String = "",
            @JvmField var isWithSi: String = ""
    )

    data class QueryParamV4(
            var hospitalCode: String = "",
            var userId: String = "",
            var searchPath: String = "",
            var sessionId: String = ""
    )

    data class QueryParamV5(
            var userId: String = "",
            var operUserId: String = "",
            var patientId: String = "",
            var sbNo: String = "",
            var cardNo: String = "",
            var cardType: String = ""
    )

    data class Hospital(
            /**
             * 医院编码
             */
            var hosCode: String = "",
            /**
             * 医院名称
             */
            var hosName: String = ""
    ) : Serializable

    /**
     * Constructed without arguments, body starts as an empty list rather than null.
     */
    data class CardResult(
            var body: MutableList<RegisterCard> = ArrayList()
    )

    data class RegisterCard(
            /**
             *	银医提示语
             */
            var bannerDesc: String = "",
            /**
             *	医院编码
             */
            var hosCode: String = "",
            var userId: String = "",

            /**
             *	病例号
             */
            var blh: String = "",
            /**
             *	卡类型名称
             */
            var cardName: String = "",
            /**
             *	卡号
             */
            var cardNo: String = "",
            /**
             *	卡信息
             */
            var cardNoType: String = "",
            /**
             *	卡类型
             */
            var cardType: String = "",
            /**
             *	医保卡是否开通过医院门诊统筹
             */
            var openSiFlag: String = "",
            /**
             * 病人ID
             */
            var patientId: String = "",
            /**
             *	医保是否绑定
             */
            var siFlag: String = "",
            /**
             *	身份证核验
             */
            var verifyFlag: String = "",
            /**
             * 是否默认卡
             */
            @JvmField var isDefault: String = "",
            /**
             * 是否可流程
             */
            var canInput: String = "1",
            /**
             * 范围
             */
            var rangeValue: String = "",
            /**
             * 流程信息
             */
            var flow: String = "",


            var hosName: String = "",

            var sbNo: String = "",
            /**
             * 是否可关联
             */
            var canRelation: String = "",
            /**
             * 身份证绑定医院数量
             */
            var hosNum: String = "",
            var hosList: MutableList<Hospital> = ArrayList()
    ) : Serializable {
        /**
         * 就诊卡列表（ListDialog）显示的文字
         */
        override fun toString() = "$cardName $cardNo".trim()
    }

    /**
     * These const vals are inlined at compile time wherever they are used.
     */
    object CardType {
        const val 其他 = ""
        const val 医保卡 = "1"
        const val 医疗卡 = "0"
        const val 病历号 = "5009"
    }
}
