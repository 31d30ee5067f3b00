/*
 * Holds one registration or appointment record as 37 string fields, each defaulting to an empty
 * string, and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back by position into the
 * primary constructor. Both lists must therefore keep the same order and length. The nested TypeId
 * and Status objects hold the string codes that the typeId and status fields are compared against.
 */
package com.dalvidex.ehealth.lib.model.history

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, copy and toString cover all 37 constructor properties.
 * isHistory carries JvmField, so Java reads it as a plain public field rather than through a
 * getter.
 */
data class RegisterHis(
        var hospitalCode: String = "",
        var hospitalName: String = "",
        var departmentId: String = "",
        var departmentName: String = "",
        var expertId: String = "",
        var expertName: String = "",
        var expertTitle: String = "",
        var expertDesc: String = "",
        var expertSpeciality: String = "",
        var clinicDate: String = "",
        var seeTime: String = "",
        var imgUrl: String = "",

        var totalFee: String = "",
        var registerFee:String="",
        var diagnoseFee: String = "",
        var additionalFee: String = "",
        var verifyCode: String = "",
        var cancelFlag: String = "",

        var position: String = "",
        var cardNo: String = "",  //卡号
        var cardNoType: String = "", //卡类型
        var orderNo: String = "",
        var shcedueFlow: String = "",
        @JvmField var isHistory: String = "",
        var status: String = "",

        var registerFlow:String="",

        //历史新增
        var typeId:String="",//类型ID，见 TypeId
        var firstOderNo:String="",
        var currentNo:String="",    //等号序号
        var refreshTime:String="",  //刷新间隔时间
        var needPayStatus:String="",//待支付
        var reservationFrom:String="",   //挂号来源
        var idNo:String="",     //身份证号
        var name:String="",     //姓名
        var phone:String="",//电话

        var registerNo: String = "",
        var fetchTime: String = "" //取号时间


) : Parcelable {
    /**
     * Each readString call fills the next constructor parameter in order, starting at hospitalCode
     * and ending at fetchTime. Adding a field means adding one read here and one write in
     * writeToParcel, both at the matching position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Writes in the exact order the Parcel constructor reads. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hospitalCode)
        parcel.writeString(hospitalName)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(expertId)
        parcel.writeString(expertName)
        parcel.writeString(expertTitle)
        parcel.writeString(expertDesc)
        parcel.writeString(expertSpeciality)
        parcel.writeString(clinicDate)
        parcel.writeString(seeTime)
        parcel.writeString(imgUrl)
        parcel.writeString(totalFee)
        parcel.writeString(registerFee)
        parcel.writeString(diagnoseFee)
        parcel.writeString(additionalFee)
        parcel.writeString(verifyCode)
        parcel.writeString(cancelFlag)
        parcel.writeString(position)
        parcel.writeString(cardNo)
        parcel.writeString(cardNoType)
        parcel.writeString(orderNo)
        parcel.writeString(shcedueFlow)
        parcel.writeString(isHistory)
        parcel.writeString(status)
        parcel.writeString(registerFlow)
        parcel.writeString(typeId)
        parcel.writeString(firstOderNo)
        parcel.writeString(currentNo)
        parcel.writeString(refreshTime)
        parcel.writeString(needPayStatus)
        parcel.writeString(reservationFrom)
        parcel.writeString(idNo)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(registerNo)
        parcel.writeString(fetchTime)
    }

    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RegisterHis> {
        override fun createFromParcel(parcel: Parcel): RegisterHis {
            return RegisterHis(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RegisterHis?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Codes for the typeId field: 挂号 is "1" and 预约 is "2".
     */
    object TypeId {
        const val 挂号 = "1"
        const val 预约 = "2"
    }

    /**
     * Several names share one value. 已取消 and 待支付 are both "1", 已完成 and 已违约 are both "0", and
     * 预约不可取消 and 患者退约 are both "4". Comparing status against one constant therefore also matches
     * the others with that code, and the string alone does not say which of them applies.
     */
    object Status {
        const val 已取消 = "1"
        const val 已完成= "0"
        const val  已违约 = "0"
        const val  预约可取消 = "3"
        const val  预约不可取消 = "4"
        const val  待支付 = "1"
        const val  可支付 = "5"
        const val  不可支付 = "6"
        const val  待就诊 = "2"
        const val  患者退约 = "4"
        const val  患者违约 = "3"
        const val  已就诊 = "10"
        const val   支付失败无效 = "5"
        const val   被医院取消  = "6"
        const val  业务处理中 = "7"
        const val  挂号失败 = "8"
        const val  已退号 = "9"
        const val  取号挂号成功 = "2"

    }
}
