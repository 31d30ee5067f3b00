/*
 * Mutable holder of tip texts, two image resource ids and a refresh-button flag; the no-argument
 * constructor leaves blank strings, zero ids and false, while the second sets all six fields at
 * once.
 */
package com.dalvidex.ehealth_lib.model

open class EmptyTips {
    var netTitle = ""
    var tipsTitle = ""
    var tipsDesc = ""
    var imgResId: Int = 0
    var netImgResId: Int = 0
    var isShowRefreshBtn: Boolean = false

    constructor()
    constructor(imgResId: Int,
                netImgResId: Int,
                netTitle: String,
                tipsTitle: String,
                tipsDesc: String,
                isShowRefreshBtn: Boolean)
    {
        this.imgResId = imgResId
        this.netImgResId = netImgResId
        this.netTitle = netTitle
        this.tipsTitle = tipsTitle
        this.tipsDesc = tipsDesc
        this.isShowRefreshBtn = isShowRefreshBtn
    }
}
