/*
 * Converts fee details into a flat list for a RecyclerView and into register-card records. Each
 * detail becomes a title carrying its sub-items, followed by a pay entry. The file annotations
 * place these functions in the FeeDetailKt class for Java callers.
 */
@file:JvmName("FeeDetailKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.fee.helper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth_lib.model.card.RegisterCardData
import com.dalvidex.ehealth_lib.model.fee.FeeDetail
import com.dalvidex.ehealth_lib.model.fee.wrapper.FeeShowDetail
import com.dalvidex.ehealth_lib.model.fee.wrapper.FeeShowPay
import com.dalvidex.ehealth_lib.model.fee.wrapper.FeeShowTitle

/**
 * 缴费单格式化帮助方法(将缴费单子项转换为RecyclerView需要的格式并输出List)
 */
fun List<FeeDetail>?.formatToListData(): MutableList<MultiItemEntity> {
    // Null or empty input yields a new empty list, never null.
    if (null == this || this.isEmpty()) return ArrayList()
    //生成title和子item
    val multiList = this.map<FeeDetail, MultiItemEntity> { detail ->
        FeeShowTitle(detail).apply {
            // Sub-items are attached to the title, not added to this list.
            subItems = detail.detailList.map { FeeShowDetail(it) }
        }
    }.toMutableList()
    //生成缴费button,从后往前插入list,避免插入后下标偏移
    (multiList.size - 1 downTo 0).forEach { insertIndex ->
        (multiList[insertIndex] as? FeeShowTitle)?.let {
            // Example: [T0, T1] walked backwards becomes [T0, T1, P1], then [T0, P0, T1, P1], so
            // each pay row follows its own title.
            multiList.add(insertIndex + 1, FeeShowPay(it.feeDetail))
        }
    }

    return multiList
}

/**
 * Copies only the card and patient fields into a RegisterCard (which has no useSdkFlag).
 */
fun FeeDetail.toRegisterCard(): RegisterCardData.RegisterCard =
        RegisterCardData.RegisterCard(
                patientId = this.patientId,
                cardNo = this.cardNo,
                cardNoType = this.cardNoType,
                openSiFlag = this.openSiFlag,
                verifyFlag = this.verifyFlag)
