package com.dalvidex.ehealth_lib.model.media

/**
 * 图片数据对象
 * @param imageId 图片ID
 */
data class ImageData(var imageId: String = "")
