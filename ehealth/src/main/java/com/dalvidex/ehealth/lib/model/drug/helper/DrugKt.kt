/*
 * Extension helpers on Drug that convert between display text and stored values. The chosen
 * weekdays are kept in repeatTimes as the decimal string of a seven-bit mask, with Monday in bit 0
 * through Sunday in bit 6. Reminder times are deduplicated and kept sorted. getRepeatTimesString
 * reads the mask back through getRepeatTimesBinaryString, whose zero padding supplies the seven
 * characters it indexes.
 */
@file:JvmName("DrugKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth.lib.model.drug.helper

import com.dalvidex.ehealth.lib.model.drug.Drug
import com.dalvidex.ehealth.lib.model.drug.DrugNameInfo
import com.dalvidex.ehealth.lib.model.drug.RemindTime
import com.dalvidex.ehealth.lib.util.LogUtil

/**
 * 获取药品描述
 */
fun Drug.getDrugDescpTx(): String {
    val firstStr = eatDesc
    // The amount part appears only when both number and unit are set, and the slash is added only
    // when both parts are non-empty.
    val secondStr = if (drugNumber.isNotEmpty() && drugUnit.isNotEmpty()) {
        "$drugNumber$drugUnit"
    } else ""
    return if (firstStr.isNotEmpty() && secondStr.isNotEmpty()) "$firstStr/$secondStr" else "$firstStr$secondStr"
}

/**
 * 根据周一到周日转成二进制表示的数字
 */
fun Drug.setRepeatTimesByDate(str: String) {

    // Character 6 is the lowest bit, so "周一周三" sets characters 6 and 4, giving "0000101" and a
    // repeatTimes of "5".
    val result = StringBuffer("0000000")

    if (str.contains("周一"))
        result.setCharAt(6, '1')

    if (str.contains("周二"))
        result.setCharAt(5, '1')

    if (str.contains("周三"))
        result.setCharAt(4, '1')

    if (str.contains("周四"))
        result.setCharAt(3, '1')

    if (str.contains("周五"))
        result.setCharAt(2, '1')

    if (str.contains("周六"))
        result.setCharAt(1, '1')

    if (str.contains("周日"))
        result.setCharAt(0, '1')

    repeatTimes = Integer.parseInt(result.toString(), 2).toString()
}

/**
 *
 * 将repeatTimes转成7位二进制字符串
 *
 */
fun Drug.getRepeatTimesBinaryString(): String {

    var result = ""

    try {
        // An unparseable repeatTimes leaves an empty string, which pads to all zeros and so reads
        // as 永不.
        result = Integer.toBinaryString(Integer.parseInt(repeatTimes))
    } catch (e: Exception) {
        LogUtil.loge(e)
    }

    while (result.length < 7) {
        result = "0$result"
    }

    return result
}

/**
 * 二级制数字转成字符串
 * "周日"形式
 */
fun Drug.getRepeatTimesString(): String {

    var result = ""

    val intString = getRepeatTimesBinaryString()

    (1..6).forEach { i ->
        if (intString[i] == '1') {
            // Each later day is put in front, so the days run from 周一 to 周六, and 周日 is then placed
            // before all of them; "5" gives "周一 周三".
            result = "${charTurnToCharacter(i)} $result"
        }
    }

    if (intString[0] == '1')
        result = "${charTurnToCharacter(0)} $result"

    if (result.isEmpty())
        result = "永不"

    return result.trim()
}

/**
 * 将二进制字符串中的位置0-6转换成对应的星期
 */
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
 * 根据提醒list，转换成对应的时间点集合
 */
fun Drug.setRemindTimesByList(list: List<String>) {

    val remindList = ArrayList<String>()
    // Keeps only the first occurrence of each string; sorting compares strings, which is
    // chronological for zero-padded HH:mm values.
    list.forEachIndexed { index, s ->
        if (list.indexOf(s) == index)
            remindList.add(s)
    }

    remindTimes = remindList.sorted().map { RemindTime(it) }
}


/**
 * 根据提醒时间点集合转成字符串
 */
fun Drug.getRemindTimesFormat(): String {

    var result = ""

    val remind = remindTimes.map { it.remindTime }

    remind.sorted().forEach { item ->
        result += " $item"
    }

    return result.trim()
}

/**
 * 将Drug转成DrugNameInfo
 */
fun Drug.toDrugNameInfo() :DrugNameInfo{
    return DrugNameInfo().also {
        it.drugName = drugName
    }
}
