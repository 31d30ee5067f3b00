/*
 * Holds one pregnancy course together with its schedule slot and the user's reservation state, as
 * a mutable Java-serializable value. Every property has a default, so an instance can be built
 * with no arguments and filled in afterwards.
 */
package com.dalvidex.ehealth_lib.model.pregnant

import java.io.Serializable
import java.util.Date

data class PregnantClass(
        var courseId : String = "",
        var courseName : String = "",
        var courseTime : String = "",
        var courseDesc : String = "",
        var courseAddress : String ="" ,
        var courseTeacher : String ="",
        var createTime: Date = Date(),
        var createUser : String ="",
        var hosCode : String ="",          //         医院编号
        var scheduleId : String ="",       //         排班编号

        var updateTime: Date = Date(),     //         更新时间
        var reserveId : String ="",        //        id
        var reserveStatus : String="",     //         用户预约状态
        var scheduleDate : Date = Date(),  //         排班时间
        var scheduleDateStr : String ="",  //         排班时间
        var scheduleEnableFlag:String="",  //          排班启用标志
        @JvmField var isLeftNum :Int = 0,
        var reserveDateStr : String = "",           //         预约时间
        var statusCode: Int = 0,
        var statusDesc: String = ""
) : Serializable
