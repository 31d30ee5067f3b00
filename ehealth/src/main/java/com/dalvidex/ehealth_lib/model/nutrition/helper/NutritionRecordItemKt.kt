/*
 * Turns a nutrition record's comma-separated description into styled text, one item per line.
 * Blood-pressure records are parsed separately, which lists systolic before diastolic and shows
 * flagged readings in red.
 */
@file:JvmName("NutritionRecordItemKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.nutrition.helper

import android.text.Html
import android.text.Spanned
import android.text.TextUtils

import com.dalvidex.ehealth_lib.model.nutrition.NutritionRecordItem

fun NutritionRecordItem.getProDescHTML(): Spanned {
    var temp : Spanned = Html.fromHtml(this.proDesc.replace(",","<br/>"))
    // Blood-pressure records replace the generic rendering with the flagged, reordered one.
    if(this.projectType == NutritionRecordItem.YQProjectType.血压){
        temp = getProDesc4BloodPres(this)
    }
    return temp
}

/**
 * proDesc is expected as "diastolic*flag,systolic*flag"; flag "1" marks the value in red.
 */
private fun getProDesc4BloodPres(item: NutritionRecordItem) : Spanned{
    val arr2 = item.proDesc.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Empty pieces are removed before counting, so "80*0,,130*1" still yields two parts.
    val parts = arr2.filter { !TextUtils.isEmpty(it) }
    // Any count other than two falls back to the plain line-per-item rendering below.
    if(parts.size == 2){
        var temp = ""
        // The asterisk is escaped because split takes a regex; a part without a flag is not marked.
        val systolic = parts[1].split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For "80*0,130*1", systolic is ["130","1"], so 130 is shown in red and listed first.
        temp += if("1" == systolic.getOrNull(1)){
            "<span style=\"color:#ff0000\">收缩压：${systolic[0]}</span><br/>"
        }else{
            "收缩压：${systolic[0]}<br/>"
        }
        val diastolic = parts[0].split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        temp += if("1" == diastolic.getOrNull(1)){
            "<span style=\"color:#ff0000\">舒张压：${diastolic[0]}</span>"
        }else{
            "舒张压：${diastolic[0]}<br/>"
        }
        return Html.fromHtml(temp)
    }
    // Same output as the generic path in getProDescHTML.
    return Html.fromHtml(item.proDesc.replace(",","<br/>"))
}
