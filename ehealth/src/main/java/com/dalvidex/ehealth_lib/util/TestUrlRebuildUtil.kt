/*
 * Swaps one service URL inside the HSPSService held by HspsServiceMgt. It reads the private field
 * mHSPSService by reflection, edits a copy, and writes it back. rollbackToOrginal discards the
 * change by clearing the manager, and test logs coreservice before the change, after it and after
 * rollback. Any exception is printed and swallowed, leaving the field untouched.
 */
package com.dalvidex.ehealth_lib.util

import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt
import com.dalvidex.ehealth_lib.model.HSPSService

object TestUrlRebuildUtil {

    fun localTestChangeByKey(key: String, testUrl: String) {
        try {
            // The object round-trips through JSON into a string map so that any top-level property
            // can be edited by name.
            var mHSPSService: HSPSService? = ReflectUtil.getField(HspsServiceMgt::class.java, HspsServiceMgt.newInstance(), "mHSPSService") as HSPSService
            var jsonData: String? = null
            if (mHSPSService != null) {
                jsonData = mHSPSService.toJson()
            }
            var hspsServiceDataMap: MutableMap<String, String>? = null
            if (jsonData != null) {
                hspsServiceDataMap = jsonData.jsonToMap().toMutableMap()
            }

            // A key counts as top-level only when its current value is non-null; the edited map is
            // then parsed back into a new HSPSService.
            if (hspsServiceDataMap != null && hspsServiceDataMap[key] != null) {
                hspsServiceDataMap[key] = testUrl
                jsonData = hspsServiceDataMap.toJson()
                mHSPSService = jsonData.toJsonObject(HSPSService::class.java)
            } else {
                // Otherwise the key goes into the coreservice JSON string, where put adds it or
                // overwrites it. If there is no coreservice, nothing is added.
                var coreserviceDataMap: MutableMap<String, String>? = null
                val coreService = mHSPSService?.coreservice
                if (coreService != null) {
                    coreserviceDataMap = coreService.jsonToMap().toMutableMap()
                }
                if (coreserviceDataMap != null) {
                    coreserviceDataMap.put(key, testUrl)
                }
                mHSPSService?.coreservice = if (coreserviceDataMap != null) coreserviceDataMap.toJson() else null
            }

            // The edited object must be written back, because the top-level branch replaces
            // mHSPSService with a new instance.
            ReflectUtil.setField(HspsServiceMgt::class.java, HspsServiceMgt.newInstance(), "mHSPSService", mHSPSService)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    fun rollbackToOrginal() {
        HspsServiceMgt.newInstance().clear()
    }


    fun test() {
        LogUtil.logd("core: " + HspsServiceMgt.newInstance().lastMember?.coreservice)
        localTestChangeByKey("contractedRegistForHospital", "http://203.0.113.40:8081/myrecord/fpms/contractedRegistForHospital")
        LogUtil.logd("core: " + HspsServiceMgt.newInstance().lastMember?.coreservice)
        rollbackToOrginal()
        LogUtil.logd("core: " + HspsServiceMgt.newInstance().lastMember?.coreservice)
    }
}
