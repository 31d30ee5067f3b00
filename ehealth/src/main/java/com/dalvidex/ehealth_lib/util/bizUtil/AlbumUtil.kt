/*
 * Wraps the Matisse image picker. open gets an Activity from the given Activity or Fragment, asks
 * for external storage write permission through RxPermissionsUtil, and gives openDefault a Matisse
 * built on that Activity. openDefault then launches a portrait, countable JPEG/PNG/BMP/WEBP picker
 * with camera capture. The selection comes back to the host's onActivityResult, where
 * handleAlbumResult reads it as Uri and path lists. open and handleAlbumResult both use the
 * request code 1003.
 */
package com.dalvidex.ehealth_lib.util.bizUtil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.support.v4.app.Fragment

import com.dalvidex.ehealth_lib.EhApplication
import com.dalvidex.ehealth_lib.util.LogUtil
import com.dalvidex.ehealth_lib.util.permission.RxPermissionsUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * desc   : Matisse 图片选择器使用封装
 */
object AlbumUtil {

    /**
     * FileProvider authority handed to the capture strategy so camera photos can be shared by URI;
     * package com.example.app gives com.example.app.fileprovider, which must match the provider
     * declared for the app.
     */
    private val FILE_PATH = EhApplication.getContext().packageName + ".fileprovider"

    private const val DEFAULT_SCALE = 0.85f

    private var MAX_SELECT_COUNT = 4

    /**
     * 先申请权限 ， 再 open 图片选择器
     */
    private fun permissionApply(activity: Activity, permissionGranted: (activity: Activity) -> Unit) {
        RxPermissionsUtil.writeExternalStorage(activity) { permissionGranted.invoke(activity) }
    }


    /**
     * 最基本的图片选择器
     * @param context 只能是 Activity 或者 Fragment 类型
     * @param selectCount 最多一次选择数量
     * @param requestCode 请求码
     */
    fun open(context: Context, selectCount: Int = MAX_SELECT_COUNT, requestCode: Int = 1003) {
        // Built as a lambda so Matisse.from runs only when the permission step calls it with a
        // concrete Activity.
        val open: (activity: Activity) -> Unit = {
            openDefault(Matisse.from(it), maxCount = selectCount, requestCode = requestCode)
        }
        if (context is Activity) {
            permissionApply(context, open)
        } else if ((context as Any) is Fragment) {
            permissionApply((context as Fragment).activity!!, open)
        } else {
            // Any other Context only logs an exception; no picker opens and no result arrives.
            LogUtil.loge(Exception("Context 只能是 Activity 或者 Fragment"))
        }
    }

    /**
     * 默认的图片选择器，可以根据自己的需求去传递参数
     * @param authority 授权文件目录，用于 打开加载本地图片
     * @param maxCount 最大选择数量
     * @param requestCode 请求码
     * @param scale 缩略图大小比例
     */
    private fun openDefault(matisse: Matisse,
                            authority: String = FILE_PATH,
                            maxCount: Int = MAX_SELECT_COUNT,
                            requestCode: Int = 1003,
                            scale: Float = DEFAULT_SCALE) {

        // forResult at the end starts the picker; the selection returns with requestCode to the
        // host's onActivityResult.
        matisse
                .choose(
                        MimeType.of(
                                MimeType.JPEG,
                                MimeType.PNG,
                                MimeType.BMP,
                                MimeType.WEBP), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        CaptureStrategy(false, authority))
                .maxSelectable(maxCount)// 设置最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 竖屏
                .thumbnailScale(scale)// 缩略图大小比例
                .imageEngine(GlideEngine())
                .forResult(requestCode)
    }

    /**
     * 返回图片 Uri 结果
     */
    fun obtainResult(intent: Intent?): List<Uri> {
        return Matisse.obtainResult(intent)
    }

    /**
     * 返回图片 path 结果
     */
    fun obtainPathResult(intent: Intent?): List<String> {
        return Matisse.obtainPathResult(intent)
    }


    /**
     * 处理图片选择结果，仅响应请求码 1003 且结果为 RESULT_OK 的情况
     */
    fun handleAlbumResult(requestCode: Int,
                          resultCode: Int,
                          data: Intent?,
                          obtainImgResult: (images: MutableList<Uri>, imagePaths: MutableList<String>) -> Unit) {
        // Only 1003 is accepted, so a picker opened with a different requestCode, or a cancelled
        // pick, is ignored here.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            LogUtil.logd("result data uri: ${obtainResult(data)}; path: ${obtainPathResult(data)}")
            // Both lists are read from the intent again and copied into mutable lists for the
            // callback.
            obtainImgResult(obtainResult(data).toMutableList(), obtainPathResult(data).toMutableList())
        }
    }


}
