/*
 * Extension functions that shrink, re-encode and save images. resizeBitmapByPath reads the file
 * twice: first it reads only the image size, then it decodes at a power-of-two sample size.
 * compress and compressToSteam share one loop that lowers JPEG quality until the bytes fit a
 * budget. compressToSteam returns those bytes as a stream, and compress decodes them back into a
 * Bitmap. saveToFile writes the JPEG to FileUtil's image folder under a timestamped name and tells
 * the media scanner about the file.
 */
@file:JvmName("BitmapUtil")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.dalvidex.ehealth_lib.EhApplication

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
* 压缩bitmap到指定的范围
* @return 压缩后的图像
*/

fun String.resizeBitmapByPath(): Bitmap? {

    val afile = File(this)
    //decode file input stream
    var bitmap: Bitmap? = null
    var isBm: InputStream = FileInputStream(afile)
    var bis: BufferedInputStream = BufferedInputStream(isBm)
    val options: BitmapFactory.Options = BitmapFactory.Options()
    // A bounds-only decode fills outWidth and outHeight without loading pixels. It uses up the
    // stream, so the file is opened again below.
    options.inJustDecodeBounds = true

    BitmapFactory.decodeStream(bis, null, options)
    bis.close()

    var imageSize: Int = 1000
    // Each step halves both sides until neither exceeds 1000. For example, 4000x3000 gives
    // 2000x1500 at step 1 and 1000x750 at step 2, so outputScale ends at 2.
    var outputScale: Int = 0
    //Calculate the scale
    while (options.outWidth shr outputScale > imageSize || options.outHeight shr outputScale > imageSize)
        outputScale++

    val afile1 = File(this)
    //decode file input stream
    var isBm1: InputStream = FileInputStream(afile1)
    var bis1: BufferedInputStream = BufferedInputStream(isBm1)

    // 2^outputScale, so the 4000x3000 example decodes with sample size 4, at about 1000x750.
    options.inSampleSize = Math.pow(2.0, outputScale.toDouble()).toInt()
    // Without this reset, the second decode would again return only bounds and a null bitmap.
    options.inJustDecodeBounds = false
    bitmap = BitmapFactory.decodeStream(bis1, null, options)
    bis1.close()
    return bitmap
}

fun Bitmap.compressToSteam(downSize: Float = 1024f): InputStream {
    val baos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, baos)
    var options = 100
    // Stops once the JPEG is at most downSize*downSize bytes (1,048,576 for the default 1024). The
    // first retry repeats quality 100, then 90, 80 and so on, down to quality 0.
    while (baos.toByteArray().size / (downSize * downSize) > 1 && options >= 0) {
        baos.reset()
        compress(Bitmap.CompressFormat.JPEG, options, baos)
        options -= 10
    }
    var isBm: ByteArrayInputStream = ByteArrayInputStream(baos.toByteArray())
    return isBm
}

fun Bitmap.compress(downSize: Float = 1024f): Bitmap? {

    val baos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, baos)
    var options = 100
    // If no quality from 100 down to 0 meets the budget, the loop ends and keeps the last,
    // lowest-quality attempt.
    while (baos.toByteArray().size / (downSize * downSize) > 1 && options >= 0) {
        baos.reset()
        compress(Bitmap.CompressFormat.JPEG, options, baos)
        options -= 10
    }

    var isBm: ByteArrayInputStream = ByteArrayInputStream(baos.toByteArray())
    // The result keeps the original width and height. The byte budget limits only the JPEG size,
    // not the decoded bitmap's memory.
    return BitmapFactory.decodeStream(isBm, null, null)
}

fun Bitmap.saveToFile(name: String = FileUtil.getImgDefaultName(),
                      path: String = FileUtil.imagePath): Boolean {
    var isSuccess = false
    try {
        // Path and name are joined directly, so path must end with a separator, as
        // FileUtil.imagePath does.
        val bmpFile = File(path + name)
        if (!bmpFile.exists()) {
            LogUtil.logd("BitmapEx bmpFile.exists():" + bmpFile.exists())
            bmpFile.parentFile.mkdir()
            bmpFile.createNewFile()
        }
        val out = FileOutputStream(bmpFile)
        try {
            // Quality is fixed at 90, and the result is whatever Bitmap.compress reports.
            isSuccess = compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
        } finally {
            out.close()
        }

        //显示在相册中
        val uri = Uri.fromFile(bmpFile)
        EhApplication.getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    } catch (e: Exception) {
        LogUtil.loge(e)
        // Any exception gives false, including one thrown by the broadcast after the file was
        // written.
        isSuccess = false
    }
    return isSuccess
}
