/*
 * Keeps one service configuration, stored as JSON through SpHelper and cached in memory, and
 * builds request URLs from it. addToMgt stores a new configuration and drops the cache, so the
 * next getLastMember call parses it again from storage. baseUrl, imgServeUrl and the image view
 * getters all read through getLastMember. baseUrl also asks UserMgt for the online user's session
 * id.
 */
package com.dalvidex.ehealth.lib.mgt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvidex.ehealth.lib.config.AppConfig;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth.lib.model.HSPSService;
import com.dalvidex.ehealth.lib.util.AppUtil;
import com.dalvidex.ehealth.lib.util.JsonUtilV2;
import com.dalvidex.ehealth.lib.util.LogUtil;
import com.dalvidex.ehealth.lib.util.deprecated.JsonUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class HspsServiceMgt implements IListMgt<HSPSService> {
    /**
     * Both the constructor and newInstance set this field, so newInstance returns whichever
     * instance was built last, by injection or by hand.
     */
    private static HspsServiceMgt hspsServiceMgt;

    /**
     * In-memory copy of the stored configuration; null means it must be read again from storage.
     */
    private HSPSService mHSPSService = null;

    private SpHelper spHelper;
    private UserMgt userMgt;

    @Inject
    public HspsServiceMgt(SpHelper spHelper, UserMgt userMgt) {
        this.spHelper = spHelper;
        this.userMgt = userMgt;
        hspsServiceMgt = this;
    }

    public static HspsServiceMgt newInstance() {
        if (hspsServiceMgt == null) {
            hspsServiceMgt = new HspsServiceMgt(SpHelper.Instance(), UserMgt.newInstance());
        }
        return hspsServiceMgt;
    }

    @Override
    public void addToMgt(@Nullable HSPSService member) {
        String HSPSJsonStr = JsonUtil.toJson(member).trim();

        // Nothing is stored for a null member or an empty JSON string. Clearing first keeps the
        // cache from serving the old configuration after the write.
        if (!AppUtil.isEmpty(HSPSJsonStr) && member != null) {
            clear();
            spHelper.setHSPSServiceToLocal(HSPSJsonStr);
        }
    }

    @Override
    public void remove(@NonNull HSPSService member) {
    }

    @Override
    public void checkMgtStatus() {
    }

    @Override
    public List<HSPSService> getAll() {
        return null;
    }
    /**
     * returns the cached service config, loading it from local storage if needed
     *
     * @return the stored service config, or an empty one if none is stored
     */
    @Override
    public HSPSService getLastMember() {
        if (mHSPSService == null) {
            String HSPSJsonStr = spHelper.getHSPSServiceFromLocal();

            mHSPSService = JsonUtilV2.toJsonObject(HSPSJsonStr,HSPSService.class);
            // A failed parse is not cached. mHSPSService stays null, so each call retries storage
            // and returns a fresh empty object until valid JSON is stored.
            if (mHSPSService == null) {
                return new HSPSService();
            }
        }

        return mHSPSService;
    }

    @Override
    public void clear() {
        mHSPSService = null;
    }

    /**
     * services url
     *
     * @param paramKey eg<>:eHealthMobileVerifyNOService
     * @return full url
     */
    public String baseUrl(String paramKey) {
        String baseUrl = "";
        try {
            // The core service field is a JSON object mapping each paramKey to a path. The URL is
            // the server URL, then that path, then fixed query parameters. The session id is added
            // only when a user is online, and paramMethod is set to the key. paramContent is left
            // empty for the caller to append. A missing key or bad JSON goes to the catch, and the
            // result is an empty string.
            baseUrl = getLastMember().getServerurl()
                    + new JSONObject(getLastMember().getCoreservice()).getString(paramKey)
                    + "?"
                    + "productId=" + AppConfig.getProductId()
                    + "&pltId=" + "02"
                    + "&version=" + AppConfig.getVersion()
                    + "&sversion=" + "1.00.01"
                    + (userMgt.getLastMember() == null ? "" : "&sessionid=" + userMgt.getLastMember().getSessionId())
                    + "&paramMethod=" + paramKey
                    + "&paramContent="
            ;
        } catch (Exception e) {
            LogUtil.loge("URL", "can not find paramKey or Json parse error");
        }
        return baseUrl;
    }

    /**
     * all business system the only img server serve
     *
     * @param type common or service use
     * @return imgFile Upload refer
     */
    public String imgServeUrl(String type) {
        // Only the exact string common picks the common upload address; null, empty or any other
        // type gets the service upload address.
        return (!AppUtil.isEmpty(type) && type.equals("common")) ?
                getLastMember().getCommonimgupload() : getLastMember().getImgupload();
    }

    public String getImageview(){


        return getLastMember().getImageview();
    }

    public String getCommonimageview(){


        return getLastMember().getCommonimageview();
    }
}
