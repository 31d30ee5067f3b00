package com.dalvidex.ehealth_lib.model.fee

import com.dalvidex.ehealth_lib.model.common.Tips

/**
 * 缴费， 订单
 *
 * @param preNo 号源流水号
 * @param hospitalCode  院所编码
 * @param hospitalName 院所名称
 * @param departmentName 科室名称
 * @param expertName  医生名称
 * @param diagnoseName 诊断结果
 * @param name 就诊人姓名
 * @param idNo 患者身份证号码
 * @param tradeStatus 交易状态
 * @param rcptStreamNo 诊间流水号
 * @param totalFee 总金额
 * @param tradeTime 交易时间
 * @param position 订单位置信息
 * @param tips 提示
 */
data class FeeOrder (
        /**
         * 号源流水号
         */
        var preNo: String = "",
        /**
         * 院所编码
         */
        var hospitalCode: String = "",
        /**
         * 院所名称
         */
        var hospitalName: String = "",
        /**
         * 科室名称
         */
        var departmentName: String = "",
        /**
         * 医生名称
         */
        var expertName: String = "",
        /**
         * 诊断结果
         */
        var diagnoseName: String = "",
        /**
         * 就诊人姓名
         */
        var name: String = "",
        /**
         * 患者身份证号码
         */
        var idNo: String = "",
        /**
         * 交易状态
         */
        var tradeStatus: String = "",
        /**
         * 诊间流水号
         */
        var rcptStreamNo: String = "",
        /**
         * 总金额
         */
        var totalFee: String = "",
        /**
         * 交易时间
         */
        var tradeTime: String = "",
        /**
         * 订单位置信息
         */
        var position: String = "",
        /**
         * 　订单提示
         */
        var tips: List<Tips> = ArrayList()
)
