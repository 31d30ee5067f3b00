/*
 * Keeps one HSPSService record by storing it as JSON through SpHelper and caching the parsed
 * object in memory. It then builds request URLs from that record's server address and service map.
 * addToMgt clears the cache before writing, so the next getLastMember parses the stored JSON
 * again. getLastMember parses lazily and caches only a successful parse, and baseUrl reads both
 * its prefix and its coreservice JSON through getLastMember.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth_lib.model.HSPSService;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.JsonUtil;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * As a singleton, every injection point shares the same cached record.
 */
@Singleton
public class HspsServiceMgt implements IListMgt<HSPSService> {

    private SpHelper spHelper;
    private UserMgt userMgt;
    /**
     * Parsed copy of the stored record; null means it has not been loaded yet or clear() has
     * dropped it.
     */
    private HSPSService mHSPSService = null;

    @Inject
    public HspsServiceMgt(SpHelper spHelper, UserMgt userMgt) {
        this.spHelper = spHelper;
        this.userMgt = userMgt;
    }

    @Override
    public void addToMgt(@Nullable HSPSService hspsService) {
        String HSPSJsonStr = JsonUtil.toJson(hspsService).trim();
        if (AppUtil.isEmpty(HSPSJsonStr)) {
            return;
        }

        if (hspsService != null) {
            clear();
            spHelper.setHSPSServiceToLocal(HSPSJsonStr);
        }
    }

    @Override
    public void remove(@NonNull HSPSService user) {
    }

    @Override
    public void checkMgtStatus() {
    }

    @Override
    public List<HSPSService> getAll() {
        return null;
    }

    @Override
    public HSPSService getLastMember() {
        if (mHSPSService == null) {
            String HSPSJsonStr = spHelper.getHSPSServiceFromLocal();
            mHSPSService = JsonUtil.toClass(HSPSJsonStr, HSPSService.class);
            if (null == mHSPSService) {
                return new HSPSService();
            }
        }
        return mHSPSService;
    }

    @Override
    public void clear() {
        mHSPSService = null;
    }

    public String baseUrl(String paramKey) {
        String url = "";
        try {
            // Builds serverurl + coreservice[paramKey] + fixed query, e.g. serverurl "S" and
            // coreservice {"k":"p"} give "Sp?productId=...&paramMethod=k&paramContent=", with the
            // content left for the caller to append. A missing key or bad JSON returns "".
            url = getLastMember().getServerurl() + new JSONObject(getLastMember().getCoreservice()).getString(paramKey);
            url = url + "?productId=" + AppConfig.getProductId() + "&pltId=02&version=" + AppConfig.getVersion() + "&sversion=1.00.01" + "&paramMethod=" + paramKey + "&paramContent=";
        } catch (Exception e) {
            // On failure url keeps its initial empty value, because the first assignment in the
            // try block never completes.
            LogUtil.loge("URL", "can not find paramKey or Json parse error");
        }
        return url;
    }
}
