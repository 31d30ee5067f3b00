package com.dalvidex.ehealth.lib.model.media

/**
 * url starts empty and is set by inflaterBizUrl or inflaterCommonUrl.
 */
data class ImageData(
        var imageId: String = "",//	图片id
        var imageCode: String = "",//	图片code，非空
        var userId: String = "",//	用户id
        var createTime: String = "",//	创建时间
        var path: String = "",//	地址，非空
        var uuid: Int = 0,//	uuid
        var url: String = ""//	加载的url
)
