/*
 * Builds the styled text shown for one tip type from a list of tips.
 */
package com.dalvidex.ehealth_lib.model.register.result.helper

import android.text.Html
import android.text.Spanned
import com.dalvidex.ehealth_lib.model.common.Tips

/**
 * 取第一条指定类型的提示，副标题灰色、内容按类型着色（"1" 绿色，其它蓝色），每项一行
 */
fun List<Tips>.DisplayTips(tipType: String): Spanned {
    val color = if (tipType == "1") "#41c227" else "#1D8BF2"
    val lines = arrayListOf<String>()
    // Only the first Tips with a matching tipType is used. With no match, the result is an empty
    // Spanned.
    firstOrNull { it.tipType == tipType }?.contents?.forEach {
        var line = ""
        // Parts are not escaped, so any markup inside subTitle or content is rendered as HTML. An
        // item whose two parts are both empty adds no line.
        if (it.subTitle.isNotEmpty()) line += "<font color='#666666'>" + it.subTitle + "</font> "
        if (it.content.isNotEmpty()) line += "<font color='$color'>" + it.content + "</font>"
        if (line.isNotEmpty()) lines.add(line)
    }
    return Html.fromHtml(lines.joinToString("<br />"))
}
