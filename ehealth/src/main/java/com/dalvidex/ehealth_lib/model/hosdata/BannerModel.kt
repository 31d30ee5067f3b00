package com.dalvidex.ehealth_lib.model.hosdata

/**
 * banner实体类
 */
class BannerModel {

    /**
     * Numeric banner action codes: 0 opens a URL, and 1 and above open app functions.
     */
    object FuncType {
        val FUNC_ERR = -1
        val FUNC_URL = 0//跳转url

        //跳转app功能
        val FUNC_REG = 1//挂号
        val FUNC_GUIDE_LOC = 2//科室位置查询
        val FUNC_GUIDE_SYMPTOMS = 3//症状查询挂号
        val FUNC_PAY_QUERY = 4//缴费查询
        val FUNC_MEDICINE_REMIND = 5//用药提醒
        val FUNC_REPORT_QUERY = 6//报告查询
        val FUNC_DOC_RECHECK = 7//医生复诊
        val FUNC_HEALTH_NEWS = 9//健康资讯
        val FUNC_COURSE_NEWS = 10//课程资讯
        val FUNC_MEDIA_REPORT = 11//媒体报道
        val FUNC_MSG_CENTER = 12//消息中心
        val FUNC_MSG_RES_REG = 13//医生有号通知
        val FUNC_MSG_REPORT = 14//报告消息
        val FUNC_MSG_PAY = 15//缴费通知
        val FUNC_MSG_DIAGNOSE = 16//上级转诊诊断治疗通知
        val FUNC_MY_REGISTER = 17//我的-当前诊疗
        val FUNC_MY_REPORT = 18//我的-就诊报告
        val FUNC_MY_PAY = 19//我的-账单信息
        val FUNC_MY_COMMON_PATIENT = 20//我的-就诊人信息
        val FUNC_MY_CONSULT = 21//图文咨询
        val FUNC_SETTING = 22//设置
        val FUNC_PREGNANCY = 23//怀孕孕期提醒
        val FUNC_INSURANCE = 24//医保查询
        
        
    }

    data class BannerResult(
        var body: List<Banner> = ArrayList()
    )

    data class QueryParam(
        var bannerType: String = ""//banner类型
    )

    /**
     * bannerOrder is held as text, so smaller-first ordering needs a numeric comparison; as text,
     * "10" sorts before "2".
     */
    data class Banner(
        var bannerDesc: String = "",//banner描述
        var bannerLink: String = "",//辑录内容连接地址
        var bannerOrder: String = "",//组内排序：排序号，数字越小越靠前
        var bannerUrl: String = "",//banner图片连接地址
        var shareImgUrl: String = "",//推广分享图片连接地
        var title: String = "",//辑录名称
        var bannerType: String = ""//banner类型
    )

    /**
     * type is the string code carried in bannerType, e.g. 广告页 is "08".
     */
    enum class BannerType constructor(var type: String) {
        头部("01"),
        活动专区("02"),
        挂号活动专区("03"),
        缴费活动专区("04"),
        广告页("08")

    }
}
