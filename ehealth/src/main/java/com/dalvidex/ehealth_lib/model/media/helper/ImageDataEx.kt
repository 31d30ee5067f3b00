/*
 * Builds image load URLs for ImageData from base addresses held by HspsServiceMgt. The common URL
 * is the common base followed by imageId. The business URLs add userId, imageCode and imageId as
 * query parameters, with imageType 1 for full images and 2 for thumbnails. Each builder returns an
 * empty string when a required part is empty.
 */
@file:JvmName("ImageDataKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.media.helper

import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt
import com.dalvidex.ehealth_lib.model.media.ImageData

/**
 * 组装常用图片加载URL
 */
fun ImageData.getCommonUrl(): String {
    return if (HspsServiceMgt.newInstance().commonimageview.isEmpty()) {
        ""
    } else {
        HspsServiceMgt.newInstance().commonimageview + this.imageId
    }
}

/**
 * 组装业务图片加载URL
 */
fun ImageData.getBizUrl(): String {
    return if (!HspsServiceMgt.newInstance().imageview.isEmpty()
            && !this.userId.isEmpty()
            && !this.imageCode.isEmpty()
            && !this.imageId.isEmpty()) {
        // Values are joined as they are, without URL encoding.
        HspsServiceMgt.newInstance().imageview + "?userId=" + this.userId + "&imageCode=" + this.imageCode + "&imageId=" + this.imageId + "&imageType=1&from=myrecord"
    } else ""
}

/**
 * 组装业务缩略图片加载URL
 */
fun ImageData.getBizUrlThumbnail(): String {

    return if (!HspsServiceMgt.newInstance().imageview.isEmpty()
            && !this.userId.isEmpty()
            && !this.imageCode.isEmpty()
            && !this.imageId.isEmpty()) {
        HspsServiceMgt.newInstance().imageview + "?userId=" + this.userId + "&imageCode=" + this.imageCode + "&imageId=" + this.imageId + "&imageType=2&from=myrecord"
    } else ""
}

/**
 * 组装url
 */
fun List<ImageData>.inflaterBizUrl(): List<ImageData> = this.apply {
    // Writes each item's url in place and returns the same list, so the caller's list also holds
    // the new urls.
    this.forEach { it.url = it.getBizUrl() }
}

/**
 * 组装常用图
 */
fun List<ImageData>.inflaterCommonUrl(): List<ImageData> = this.apply {
    this.forEach { it.url = it.getCommonUrl() }
}
