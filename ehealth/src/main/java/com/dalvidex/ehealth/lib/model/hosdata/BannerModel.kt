/*
 * Holds the banner data shapes: BannerResult wraps a mutable list of Banner records, QueryParam
 * carries the banner type to query, BannerType maps each category to a two-digit code string, and
 * FuncType holds integer function codes. The bannerType fields are plain strings, so a
 * BannerType's type value is what goes into them, not the enum. All fields default to empty
 * strings or an empty list.
 */
package com.dalvidex.ehealth.lib.model.hosdata

class BannerModel {

    /**
     * banner列表对象
     */
    data class BannerResult (
        var body: MutableList<Banner> = ArrayList()
    )

    /**
     * banner对象
     */
    data class Banner (
        //描述
        var bannerDesc: String = "",
        //link
        var bannerLink: String = "",
        //顺序
        var bannerOrder: String = "",
        //图片url
        var bannerUrl: String = "",
        //分享图片url
        var shareImgUrl: String = "",
        //标题
        var title: String = "",
        //类型，详情见BannerType
        var bannerType: String = ""
    )

    //查询参数
    data class QueryParam (
        //banner类型，详情见BannerType
        var bannerType: String = ""
    )

    //banner类型
    enum class BannerType (var type: String) {
        /**
         * Codes skip 05 to 07, so a bannerType of those values matches no constant here.
         */
        头部("01"),
        活动专区("02"),
        挂号活动专区("03"),
        缴费活动专区("04"),
        广告页("08")
    }

    //banner功能类型
    object FuncType {
        val FUNC_URL = 0
        /**
         * FUNC_URL and FUNC_ERR lie outside the 1 to 24 range of function codes.
         */
        val FUNC_ERR = -1

        val FUNC_REG = 1//挂号
        val FUNC_GUIDE_LOC = 2//智能导诊（地址）
        val FUNC_GUIDE_SYMPTOMS = 3//智能导诊（症状）
        val FUNC_PAY_QUERY = 4//缴费查询
        val FUNC_MEDICINE_REMIND = 5//用药提醒
        val FUNC_REPORT_QUERY = 6//检验报告查询
        val FUNC_DOC_RECHECK = 7//复查
        /**
         * Code 8 has no constant.
         */
        val FUNC_HEALTH_NEWS = 9//健康资讯
        val FUNC_COURSE_NEWS = 10//健康课堂
        val FUNC_MEDIA_REPORT = 11//媒体报道

        val FUNC_MSG_CENTER = 12
        val FUNC_MSG_RES_REG = 13
        val FUNC_MSG_REPORT = 14
        val FUNC_MSG_PAY = 15
        val FUNC_MSG_DIAGNOSE = 16
        val FUNC_MY_REGISTER = 17
        val FUNC_MY_REPORT = 18
        val FUNC_MY_PAY = 19
        val FUNC_MY_COMMON_PATIENT = 20
        val FUNC_MY_CONSULT = 21
        val FUNC_SETTING = 22
        val FUNC_PREGNANCY = 23
        val FUNC_INSURANCE = 24
    }
}
