/*
 * Holds one resident's contract record with a doctor: who the resident is and how to reach them,
 * the responsible doctor and team, the apply, sign, deadline and reminder dates, review results,
 * region codes, status, messaging identifiers and an extension record. Every text field is a
 * nullable String defaulting to an empty string, so callers must still handle null that is
 * assigned later.
 */
package com.dalvidex.ehealth_lib.model.sign

/**
 * Because every constructor property has a default, ResidentInfo() builds an instance with no
 * arguments. The generated equals, hashCode and copy use all properties. Since they are var,
 * changing one after storing the object in a hash-based collection changes its hash. copy is
 * shallow, so copies share one FpmsContractedResidentYq instance.
 */
data class ResidentInfo(
        /**
         * 受签约居民姓名
         */
        var contractedResidentName: String? = "",

        /**
         * 受签约居民身份证号码
         */
        var contractedResidentCardno: String? = "",

        /**
         * 就诊卡信息
         */
        var contractedResidentMedicardno: String? = "",

        /**
         * 联系电话
         */
        var contractedResidentPhone: String? = "",

        /**
         * 现居住地址
         */
        var contractedResidentAddress: String? = "",

        /**
         * 主要疾病
         */
        var contractedResidentDisease: String? = "",

        /**
         * 责任医生姓名
         */
        var contractedDoctorName: String? = "",

        /**
         * 团队名称
         */
        var contractedDoctorTeamname: String? = "",

        /**
         * 签约申请日期
         */
        var contractedApplyDate: String? = "",

        /**
         * 签约时间
         */
        var contractedDate: String? = "",

        /**
         * 有效期
         */
        var contractedPeriod: String? = "",

        /**
         * 审核意见
         */
        var contractedReviewOption: String? = "",

        /**
         * 签约所在区域编码
         */
        var areaCode: String? = "",

        /**
         * 签约所在街道编码
         */
        var streetCode: String? = "",

        /**
         * 签约状态
         */
        var contractedStatus: String? = "",

        /**
         * 签约Id
         */
        var contractedResidentId: String? = "",

        /**
         * 到期提醒标志
         */
        var reminderTimeFlag: String? = "",

        /**
         * 签约到期日期
         */
        var contractedDeadline: String? = "",

        /**
         * 到期提醒时间
         */
        var expirationReminderTime: String? = "",

        /**
         * 医生id
         */
        var contractedDoctorId: String? = "",

        /**
         * 医生头像
         */
        var doctorProfile: String? = "",

        /**
         * 团队id
         */
        var contractedDoctorTeamid: String? = "",

        /**
         * 医生融云id
         */
        var docRyId: String? = "",

        /**
         * 患者融云token
         */
        var patientRyToken: String? = "",

        /**
         * 签约未通过原因
         */
        var contractedReviewMsg: String? = "",

        /**
         * 延期信息
         */
        var fpmsContractedResidentYq: FpmsContractedResidentYq? = FpmsContractedResidentYq()
)
