/*
 * Uploads local images as multipart requests and merges the returned image ids back into the
 * caller's list. uploads picks the items that have a path but no imageId, tags each with its list
 * index and starts one fetchImgUpload per item. fetchImgUpload resizes and compresses the bitmap,
 * then posts it with the user id, session id, type and verify code. It stamps the index and path
 * onto the response. The combined stream then copies each returned imageId onto the item at that
 * index.
 */
package com.dalvidex.ehealth_lib.http.service

import android.graphics.Bitmap
import com.dalvidex.ehealth_lib.di.http.RspDecode
import com.dalvidex.ehealth_lib.http.api.BaseApi
import com.dalvidex.ehealth_lib.http.exception.ServerException
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt
import com.dalvidex.ehealth_lib.model.Response
import com.dalvidex.ehealth_lib.model.account.UserLogin
import com.dalvidex.ehealth_lib.model.media.ImageData
import com.dalvidex.ehealth_lib.util.BitmapUtil
import com.dalvidex.ehealth_lib.util.LogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 图片上传服务
 */
class ImgUploadService @Inject constructor(
        @RspDecode private val retrofitRspDecode: Retrofit,
        private val hspsServiceMgt: HspsServiceMgt) {

    /**
     * Each item's uuid is set to its list index; these are the caller's own objects. With nothing
     * to upload, combineLatest over an empty list completes at once, and defaultIfEmpty then emits
     * the passed-in images as they are.
     */
    @Throws(IOException::class)
    fun uploads(imageDatas: List<ImageData>, verifyCode: String, curUser: UserLogin, type: String = DEFAULT_UPLOAD_TYPE): Observable<List<ImageData>> {
        //添加图片唯一标志
        val newList = imageDatas.mapIndexed { i, data ->
            data.apply { uuid = i }
        }

        //过滤出需要独立上传的图片集合
        val needUploads = ArrayList<ImageData>()
        for (imageData in newList) {
            // Items that already have an imageId, or that have no path, are not uploaded and pass
            // through unchanged.
            if (imageData.imageId.isEmpty() && imageData.path.isNotEmpty()) {
                needUploads.add(imageData)
            }
        }

        //转化成需要上传的图片的独立上传Observable集合
        val observableList: List<Observable<Response<ImageData>>> = needUploads.map {
            fetchImgUpload(verifyCode = verifyCode, imgPath = it.path, curUser = curUser, type = type, uuid = it.uuid)
        }

        //将所有独立上传的Observable合并
        return Observable.combineLatest(observableList) { responses: Array<out Any> ->
            val newDatas: List<ImageData> = ArrayList<ImageData>(imageDatas)

            // combineLatest emits only after every upload has responded, and an error from any
            // upload ends the whole stream. For example, three images where only index 1 has an
            // imageId give two responses, with uuid 0 and uuid 2, which fill newDatas[0] and
            // newDatas[2].
            for (item in responses) {
                if (item is Response<*>) {
                    // A response with no rspData falls back to a new ImageData, which updates an
                    // entry only if its imageId is not empty.
                    val imageData = item.rspData as ImageData? ?: ImageData()

                    //更新uuid对应ImgUrl
                    if (imageData.imageId.isNotEmpty() && newDatas[imageData.uuid] != null) {
                        // newDatas is a shallow copy of the list, so this sets imageId on the
                        // caller's own objects.
                        newDatas[imageData.uuid].imageId = imageData.imageId
                    }
                } else {
                    //missing cast to Response<*>, throwExp
                    throw ServerException()
                }
            }

            return@combineLatest newDatas
        }
                .subscribeOn(Schedulers.newThread()) //无需上传时原样返回
                .defaultIfEmpty(newList)
    }

    /**
     * 获取图片上传Observable
     *
     * 图片上传接口
     */
    @Throws(IOException::class)
    fun fetchImgUpload(verifyCode: String, imgPath: String, curUser: UserLogin, type: String = DEFAULT_UPLOAD_TYPE, uuid: Int = 0): Observable<Response<ImageData>> {
        // Decoding errors are only logged. A null bitmap or a null stream falls through to the
        // error Observable at the end.
        var mBitmap: Bitmap? = null
        try {
            mBitmap = BitmapUtil.resizeBitmapByPath(imgPath)
        } catch (e: Exception) {
            LogUtil.loge(e)
        }

        mBitmap?.apply {
            val picStream = BitmapUtil.compressToSteam(this)

            picStream?.apply {
                // The whole compressed image is read into memory and sent as the part named
                // "file".
                val imgRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), picStream.readBytes())
                val imgPart = MultipartBody.Part.createFormData("file", "img", imgRequestBody)

                val userIdBody = RequestBody.create(MediaType.parse("text/plain"), curUser.userId)
                val typeBody = RequestBody.create(MediaType.parse("text/plain"), type)
                val verifyCodeBody = RequestBody.create(MediaType.parse("text/plain"), verifyCode)
                val sessionIdBody = RequestBody.create(MediaType.parse("text/plain"), curUser.sessionId)

                val paramMap = mapOf(
                        "userId" to userIdBody
                        , "type" to typeBody
                        , "verifyCode" to verifyCodeBody
                        , "sessionId" to sessionIdBody
                )

                // The upload URL depends on type. The request runs on a new thread, and results
                // are delivered on the main thread.
                return retrofitRspDecode.create(BaseApi.ServiceApi::class.java)
                        .imageUpload(hspsServiceMgt.imgServeUrl(type), paramMap, imgPart)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Copying uuid and path onto the response is what lets uploads find
                            // the list slot each result belongs to.
                            it.rspData?.uuid = uuid
                            it.rspData?.path = imgPath
                        }

            }
        }

        return Observable.error(ServerException("未获取到图片"))
    }

    companion object {
        val DEFAULT_UPLOAD_TYPE = "common"
    }
}
