/*
 * Starts a ZXing barcode scan from an Activity through IntentIntegrator and later pulls the
 * decoded text out of the activity result. The host must pass its onActivityResult arguments to
 * handleBarCodeResult, which calls back only when a code was read.
 */
package com.dalvidex.ehealth_lib.util.bizUtil

import android.app.Activity
import android.content.Intent

import com.google.zxing.integration.android.IntentIntegrator

object ScanUtil {

    fun openScan(activity: Activity, scanActivity: Class<*>? = null) {
        val intentIntegrator = IntentIntegrator(activity)
        // Null keeps the library's default capture screen.
        if (scanActivity != null) {
            intentIntegrator.setCaptureActivity(scanActivity)
        }
        intentIntegrator.setPrompt("请将条码置于取景框内扫描。")
        intentIntegrator.setOrientationLocked(false)
        intentIntegrator.setBeepEnabled(false)
        intentIntegrator.initiateScan()
    }

    fun handleBarCodeResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
            obtainBarCodeResult: (barCode: String) -> Unit) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // parseActivityResult yields null for request codes that are not the scanner's, and
        // contents is null when the scan was cancelled, so both cases skip the callback.
        if (result != null && result.contents != null) {
            val contents = result.contents
            obtainBarCodeResult(contents)
        }
    }
}
