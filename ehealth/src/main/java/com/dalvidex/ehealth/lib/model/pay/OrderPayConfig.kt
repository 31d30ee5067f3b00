/*
 * Describes one payment method by code, ID, display name and description, all empty by default,
 * and implements Serializable so whole instances can be serialized.
 */
package com.dalvidex.ehealth.lib.model.pay

import java.io.Serializable

data class OrderPayConfig (
        /**
         * 支付方式代码
         */
        var payCode: String = "",

        /**
         * 支付方式ID
         */
        var payId: String = "",

        /**
         * 支付方式名称
         */
        var payName: String = "", //支付宝、微信

        /**
         * 支付方式描述
         */
        var payDesc: String = ""

):Serializable
