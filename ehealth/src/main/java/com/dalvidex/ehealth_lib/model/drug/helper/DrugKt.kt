/*
 * Turns a Drug's fields into display text and stored encodings: a usage line, a weekly repeat set
 * packed as a 7-bit mask kept in repeatTimes as a decimal string, and its remind times. Mask
 * string index 0 is Sunday and index 6 is Monday, so Monday is the lowest bit.
 */
@file:JvmName("DrugKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.drug.helper

import com.dalvidex.ehealth_lib.model.drug.Drug
import com.dalvidex.ehealth_lib.model.drug.RemindTime
import com.dalvidex.ehealth_lib.util.LogUtil

/**
 * 根据服用说明、个数和单位字段拼接用法
 */
fun Drug.getDrugDescpTx(): String {
    val firstStr = eatDesc
    var secondStr = ""

    if (drugNumber.isNotEmpty() && drugUnit.isNotEmpty()) {
        secondStr = drugNumber + drugUnit
    }

    // Number and unit appear only together, and the slash only when both sides are non-empty.
    return if (firstStr.isNotEmpty() && secondStr.isNotEmpty()) firstStr + "/" + secondStr else firstStr + secondStr
}

/**
 * 根据包含周几的字符串设置重复提醒（以二进制位保存）
 */
fun Drug.setRepeatTimesByDate(str: String) {
    val result = StringBuffer("0000000")

    if (str.contains("周一")) {
        result.setCharAt(6, '1')
    }

    if (str.contains("周二")) {
        result.setCharAt(5, '1')
    }

    if (str.contains("周三")) {
        result.setCharAt(4, '1')
    }

    if (str.contains("周四")) {
        result.setCharAt(3, '1')
    }

    if (str.contains("周五")) {
        result.setCharAt(2, '1')
    }

    if (str.contains("周六")) {
        result.setCharAt(1, '1')
    }

    if (str.contains("周日")) {
        result.setCharAt(0, '1')
    }

    // Example: "周一 周三" sets indices 6 and 4, giving "0000101", stored as "5".
    repeatTimes = result.toString().toInt(2).toString()

}

/**
 * 二进制串.其中第i位表示周几，从0开始，0-日，1-六，2-五，3-四，4-三，5-二，6-一
 */
fun Drug.getRepeatTimesBinaryString(): String{
    var result = ""

    try {
        // A non-numeric repeatTimes is logged and ends as "0000000", meaning no days.
        result = Integer.toBinaryString(Integer.parseInt(repeatTimes))
    } catch (e: Exception) {
        LogUtil.loge(e)
    }

    while (result.length < 7) {
        result = "0$result"
    }

    return result
}

fun Drug.getRepeatTimesString(): String {
    var result = ""
    val intString = getRepeatTimesBinaryString()
    // Each match is prepended and Sunday is added in front last, so the order is 周日 周一 … 周六; "65"
    // (1000001) yields "周日 周一".
    for (i in 1..6) {
        if (intString[i] == '1') {
            result = "${charTurnToCharacter(i)} $result"
        }
    }

    if (intString[0] == '1') {
        result = "${charTurnToCharacter(0)} $result"
    }

    if (result.isEmpty()){
        result = "永不"
    }

    return result.trim()
}

private fun charTurnToCharacter(p: Int): String {
    var result = ""
    when (p) {
        0 -> result = "周日"
        1 -> result = "周六"
        2 -> result = "周五"
        3 -> result = "周四"
        4 -> result = "周三"
        5 -> result = "周二"
        6 -> result = "周一"
    }

    return result
}

/**
 * 根据字符串列表设置提醒时间（去重并排序）
 *
 * @param list 字符串列表
 */
fun Drug.setRemindTimesByList(list: List<String>) {
    // Duplicates are removed before the string sort, so each RemindTime is unique.
    remindTimes = list.distinct().sorted().map {
        RemindTime(it)
    }
}

/**
 * 格式化提醒时间时使用
 *
 * @return 空格分隔
 */
fun Drug.getRemindTimesFormat(): String {
    var s = ""

    // Times are sorted as strings and joined with single spaces; an empty list gives an empty
    // result.
    return remindTimes.map {
        it.remindTime
    }.sorted().forEach {
        s = "$s $it"
    }.run { s.trim() }
}
