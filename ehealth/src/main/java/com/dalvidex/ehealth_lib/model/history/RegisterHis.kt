/*
 * Holds one registration or appointment history record. All its string fields default to empty,
 * except status, which defaults to "-1". Implementing Parcelable lets a record travel between
 * Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The nested TypeId and
 * Status objects name the string codes that the typeId and status fields carry.
 */
package com.dalvidex.ehealth_lib.model.history

import android.os.Parcel
import android.os.Parcelable
import com.dalvidex.ehealth_lib.model.common.Tips

/**
 * 挂号记录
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
        var registerFee: String = "",
        var diagnoseFee: String = "",
        var additionalFee: String = "",
        var verifyCode: String = "",
        var cancelFlag: String = "",
        var position: String = "",
        var cardNo: String = "",
        var cardNoType: String = "",
        var orderNo: String = "",
        @JvmField var isHistory: String = "",
        var status: String = "-1",    //加入自定义状态,0:已违约1已取消2取号挂号成功3预约可取消，4预约不可取消 5可支付 6不可支付,7业务处理中,8 挂号失败 ,9已退号，10就诊
        var registerFlow: String = "",
        /**
         * 1挂号，2预约
         */
        var typeId: String = "",
        var firstOderNo: String = "",
        var currentNo: String = "",
        var refreshTime: String = "",
        var needPayStatus: String = "",
        var reservationFrom: String = "",
        var idNo:String="",
        var name: String = "",
        var phone:String="",
        var registerNo:String="",
        var fetchTime:String="",
        var tips:List<Tips> = mutableListOf(),   //所需材料自定义字段
        var tipsMessage:Tips = Tips(),
        var shcedueFlow: String = ""    //就诊凭证（排班流水），退约时回传
) : Parcelable {

    // The codes are strings, so check typeId against them with string equality rather than by
    // parsing numbers.
    object TypeId {
        const val 挂号 = "1"
        const val 预约 = "2"
    }

    // These are strings too, so status "10" only equals 已就诊 as text. The default status "-1"
    // matches none of these constants, so a record whose status was never set falls through every
    // check against them.
    object Status {
        //自定义挂号状态描述
        const val 已违约 = "0"
        const val 已取消 = "1"
        const val 取号挂号成功 = "2"
        const val 预约可取消 = "3"
        const val 预约不可取消 = "4"
        const val 可支付 = "5"
        const val 不可支付 = "6"
        const val 业务处理中 = "7"
        const val 挂号失败 = "8"
        const val 已退号 = "9"
        const val 已就诊 = "10"
    }

    // Reads fields in exactly the order writeToParcel writes them: 36 strings, then the tips list,
    // then tipsMessage and shcedueFlow. Adding, removing or reordering a field on one side only
    // shifts every later value into the wrong property.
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
            parcel.createTypedArrayList(Tips.CREATOR),
            parcel.readParcelable(Tips::class.java.classLoader),
            parcel.readString()) {
    }

    // Writes the 36 string fields first, then the tips list, then tipsMessage, then shcedueFlow.
    // Each write must sit at the same position as its matching read in the Parcel constructor.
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
        // writeTypedList writes the element count followed by each Tips, which the reader rebuilds
        // as a new ArrayList through createTypedArrayList(Tips.CREATOR).
        parcel.writeTypedList(tips)
        // writeParcelable also records the Tips class name ahead of its data, which is why the
        // reading side passes Tips' class loader to readParcelable. The flags given to
        // writeToParcel are passed through unchanged.
        parcel.writeParcelable(tipsMessage, flags)
        // This is the last value in the Parcel, so a new field is simplest to add after it, with
        // the matching read added at the end of the constructor.
        parcel.writeString(shcedueFlow)
    }

    // Returning 0 flags no special contents such as file descriptors in this record or the Tips it
    // writes.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin expose it as a static CREATOR field on
    // RegisterHis, which is where Android looks when it needs to rebuild a record from a Parcel.
    companion object CREATOR : Parcelable.Creator<RegisterHis> {
        /**
         * Delegates to the Parcel constructor, which consumes the values in the order
         * writeToParcel produced them.
         */
        override fun createFromParcel(parcel: Parcel): RegisterHis {
            return RegisterHis(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls for the framework to populate,
         * so a size of 0 yields an empty array.
         */
        override fun newArray(size: Int): Array<RegisterHis?> {
            return arrayOfNulls(size)
        }
    }
}
