/*
 * Holds a flat set of text fields as a single record, with no logic of its own, so any parsing or
 * checking of the measurement-like values is left to the code that reads or writes them.
 */
package com.dalvidex.ehealth_lib.model.sign

/**
 * Every property has a default, so callers may omit any of them. The generated equals, hashCode
 * and copy cover all properties; since each is a var, changing one after using the object as a
 * hash key changes its hash.
 */
data class FpmsContractedResidentYq(

    /**
     * 测量身高
     */
    var userHeight: String = "",

    /**
     * 测量体重
     */
    var yqWeight: String = "",

    /**
     * 配偶身高
     */
    var husbandHeight: String = "",

    /**
     * 配偶体重
     */
    var husbandWeight: String = "",

    var medicalId: String = "",

    var ybsfdh: String = "",

    var isByjdkFlag: String = "",

    var rcfs: String = "",

    var mcyj: String = "",

    var rcfsMark: String = "",

    var userYcq: String = "",

    var userYz: String = "",

    var isJzyzFlag: String = "",

    var jzyzDesc: String = "",

    var jzhYcq: String = "",

    var hycs: String = "",

    var bcrcts: String = "",

    /**
     * 糖耐量检查值
     */
    var ogttValue: String = "",

    var rcqbfz: String = "",

    var jws: String = "",

    var swgms: String = "",

    var ywgms: String = "",

    var qtgms: String = "",

    var fz: String = "",

    var qyStartTime: String = "",
    var qyEndTime: String = "",
    var isTxQybr: String = "",
    var txm: String = "",
    var isFfyh: String = ""

){}
