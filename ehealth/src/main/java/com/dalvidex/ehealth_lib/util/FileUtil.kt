/*
 * Builds the app's folders on external storage and provides image names and an asset reader. Each
 * path getter rebuilds its string on every access and creates any missing folders before returning
 * it. The chain runs from the root folder, to a subfolder named by the hosName string resource, to
 * the images and cache folders. readAssetsByName reads an asset into one string and returns an
 * empty string on failure.
 */
package com.dalvidex.ehealth_lib.util

import android.content.Context
import android.os.Environment

import com.dalvidex.ehealth_lib.EhApplication
import com.dalvidex.ehealth_lib.R

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * @desc 文件管理类
 */
object FileUtil {
    /**
     * 获取文件保存根目录名称
     *
     * @return
     */
    private val bathPath: String
        get() {
            val path = Environment.getExternalStorageDirectory().absolutePath + "/DalviDex/"
            mkdirs(path)
            return path
        }

    val appPath: String
        get() {
            // Needs EhApplication's context to be ready, because the folder name comes from a
            // string resource.
            val path = bathPath + EhApplication.getContext().resources.getString(R.string.hosName) + "/"
            mkdirs(path)
            return path
        }

    val imagePath: String
        get() {
            val path = appPath + "/images/"
            mkdirs(path)
            return path
        }

    val cachePath: String
        get() {
            val path = appPath + "/cache/"
            mkdirs(path)
            return path
        }

    private fun mkdirs(path: String) {
        val f = File(path)
        // mkdirs also creates missing parent folders, and its result is ignored.
        if (!f.exists()) {
            f.mkdirs()
        }
    }

    fun getImgDefaultName(): String{
        // The name uses millisecond time, so two calls in the same millisecond give the same name.
        return "img_" + System.currentTimeMillis() + ".jpg"
    }

    fun getImgScreenShotName(): String{
        return "screenshot_" + System.currentTimeMillis() + ".jpg"
    }

    /**
     * 将Asset目录下的
     * @param context 当前activity上下文
     * @param name Asset目录下的文件名
     * @param encoding 文件编码格式
     * @return  Asset获取的字符串内容
     */
    @JvmStatic
    fun readAssetsByName(context: Context, name: String, encoding: String): String {
        var text = ""
        var inputReader: InputStreamReader? = null
        var bufReader: BufferedReader? = null
        try {
            // An unknown encoding name makes Charset.forName throw, which the catch turns into an
            // empty result.
            inputReader = InputStreamReader(context.assets.open(name), Charset.forName(encoding))
            bufReader = BufferedReader(inputReader)
            val buffer = StringBuffer()
            // readLine drops line breaks, so lines are joined with nothing between them: "a\nb"
            // becomes "ab".
            var line = bufReader.readLine()
            while (line != null) {
                buffer.append(line)
                line = bufReader.readLine()
            }
            text = buffer.toString()
            LogUtil.logd("text",text)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufReader?.close()
                inputReader?.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An empty string is returned if opening or reading fails.
        return text
    }

}
