/*
 * Wraps the app's default SharedPreferences in a lazily created singleton, with getter and setter
 * pairs for service JSON, current area, shown flags, search history, experts cached per
 * department, reminder style, a doctor-info timestamp and a temporary token and id. Every setter
 * writes through one shared editor and calls commit(), so the change is saved synchronously before
 * the method returns. Getters fall back to empty strings, false or the banner style when a key is
 * absent.
 */
package com.dalvidex.ehealth_lib.config;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.model.schedule.FamousExpert;
import com.dalvidex.ehealth_lib.util.JsonUtilV2;
import com.dalvidex.ehealth_lib.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 键值对存储帮助方法
 */
public class SpHelper {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    private SpHelper() {
        sp = PreferenceManager.getDefaultSharedPreferences(EhApplication.getContext());
        editor = sp.edit();
    }

    private static SpHelper spHelper;

    /**
     * The first call creates the instance, and later calls return that same object, so all callers
     * share one editor.
     */
    public static SpHelper Instance() {
        if (spHelper == null)
            spHelper = new SpHelper();
        return spHelper;
    }

    /**
     * HSPS地址
     */
    private static final String SP_HSPS_SERVICE = "SP_HSPS_SERVICE";

    public void setHSPSServiceToLocal(final String HSPSJson) {
        editor.putString(SP_HSPS_SERVICE, HSPSJson);
        editor.commit();
    }

    public String getHSPSServiceFromLocal() {
        return sp.getString(SP_HSPS_SERVICE, "");
    }


    /**
     * 缓存当前区域码
     *
     * @param areaCode
     * @param areaName
     */
    public void setCurArea(String areaCode, String areaName) {
      // Both values must be non-empty; otherwise nothing is written and the stored pair stays as
      // it was, keeping code and name in step.
      if( !TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(areaName)){
        editor.putString("curAreaCode", areaCode);
        editor.putString("curAreaName", areaName);
        editor.commit();
      }
    }

    /**
     * 获取当前区域码
     *
     * @return
     */
    public String getCurAreaCode() {
        return sp.getString("curAreaCode", "");
    }

    /**
     * 获取当前区域名称
     *
     * @return
     */
    public String getCurAreaName() {
        return sp.getString("curAreaName", "");
    }

    /**
     * 检查区域码是否被初始化
     *
     * @return
     */
    public boolean isAreaCodeInitialized() {
        // Checking only the code is enough because setCurArea never writes one value without the
        // other.
        String area = getCurAreaCode();
        return !TextUtils.isEmpty(area);
    }

    /**
     * 判断【欢迎界面】是否展示过
     */
    public void setWelcomeShowed() {
        editor.putBoolean("isWelcomeShow", true);
        editor.commit();
    }

    public boolean isWelcomeShowed() {
        return sp.getBoolean("isWelcomeShow", false);
    }

    /**
     * 保存搜索关键字历史
     *
     * @param key 需要缓存的键值
     */
    @Deprecated
    public void saveSearchHistory(String key, String alias) {
        // The key moves to the front first, then the alias, so the alias ends up newest: history
        // [a, b] with key b and alias c becomes [c, b, a]. Removing before adding stops a string
        // from appearing twice.
        List<String> keys = getSearchHistory();
        if(!TextUtils.isEmpty(key)){
          //去重排序
            keys.remove(key);
            keys.add(0, key);
        }
        if(!TextUtils.isEmpty(alias)){
          //去重排序
            keys.remove(alias);
            keys.add(0, alias);
        }
        editor.putString("SearchHistory", JsonUtil.toJson(keys));
        editor.commit();
    }

    /**
     * 保存搜索关键字历史
     *
     * @param key 需要缓存的键值
     */
    public void saveSearchHistory(String key) {
        // Passing key as the alias makes the second step remove and re-add the same string, so the
        // net effect is a single entry at the front.
        saveSearchHistory(key, key);
    }

    public List<String> getSearchHistory() {
        String keys = sp.getString("SearchHistory", "");
        List<String> returnVal = JsonUtil.parseArray(keys, String.class);

        // When parsing yields null, a new empty list is returned instead, so callers never receive
        // null.
        if (returnVal == null)
            returnVal = new ArrayList<>();

        return returnVal;
    }

    /**
     * 清除搜索历史
     */
    public void clearSearchHistory() {
        // Stores an empty string rather than removing the key; a later read gets the same value as
        // for a key never written, because that default is also empty.
        editor.putString("SearchHistory", "");
        editor.commit();
    }

    /**
     * 缓存名医
     * @param famousExpert 名医信息
     */
    public void setFamousExpert(@Nullable FamousExpert famousExpert) {
        // Skips null input and an empty department id; a null id passes this test and is stored
        // under the key FamousExpert_null.
        if(famousExpert == null || "".equals(famousExpert.getDepartmentId())) {
            return;
        }
        // Each department has its own key, so saving another expert for the same id replaces the
        // earlier one.
        editor.putString("FamousExpert_" + famousExpert.getDepartmentId(), JsonUtil.toJson(famousExpert));
        editor.commit();
    }

    /**
     * 读取缓存名医
     * @param departmentId 专科ID
     * @return 缓存的名医信息
     */
    @Nullable
    public FamousExpert getFamousExpert(String departmentId) {
        String json = sp.getString("FamousExpert_" + departmentId, "");
        return JsonUtilV2.toJsonObject(json, FamousExpert.class);
    }

    /**
     * 弹出窗样式
     */
    public static final int REMIND_STYLE_BANNER = 0;
    public static final int REMIND_STYLE_DIALOG = 1;

    /**
     * 获取消息弹出窗样式
     *
     * @return 样式ID
     */
    public int getRemindStyle() {
        // Defaults to REMIND_STYLE_BANNER when unset; setRemindStyle stores any int without
        // checking that it is one of the two styles.
        return sp.getInt("RemindStyle_int", REMIND_STYLE_BANNER);
    }

    /**
     * 重新设置消息弹出窗样式
     *
     * @param remindStyle 样式ID
     */
    public void setRemindStyle(int remindStyle) {
        editor.putInt("RemindStyle_int", remindStyle);
        editor.commit();
    }

    public String getDocInfoLastModifyTime() {
        return sp.getString("SP_DOC_RONG_LASTMODIFYTIME", "");
    }

    /**
     * 缓存医生信息最后更新时间
     */
    public void setDocInfoLastModifyTime(String lastTime) {
        editor.putString("SP_DOC_RONG_LASTMODIFYTIME", lastTime);
        editor.commit();
    }

    /**
     * 获取临时用户信息
     * @return
     */
    public HashMap<String, String> getTempUserInfo() {
        HashMap<String, String> rst = new HashMap<>();
        // The map keys are the preference key names themselves, and absent entries come back as
        // empty strings.
        rst.put("SP_TEMP_USER_TOKEN", sp.getString("SP_TEMP_USER_TOKEN", ""));
        rst.put("SP_TEMP_USER_RONG_ID", sp.getString("SP_TEMP_USER_RONG_ID", ""));
        return rst;
    }

    public String getTempUserToken() {
        return sp.getString("SP_TEMP_USER_TOKEN", "");
    }

    public String getTempUserId() {
        return sp.getString("SP_TEMP_USER_RONG_ID", "");
    }

    /**
     * 缓存临时用户信息
     *
     * @param token
     * @param id
     */
    public void setTempUserInfo(String token, String id) {
        // Token and id are saved together in one commit.
        editor.putString("SP_TEMP_USER_TOKEN", token);
        editor.putString("SP_TEMP_USER_RONG_ID", id);
        editor.commit();
    }

    /**
     * 动画展示
     */
    public void setGifShowed(Boolean isShow) {
        // isShow must not be null, because putBoolean takes a primitive and unboxing null throws
        // NullPointerException.
        editor.putBoolean("isGifShow", isShow);
        editor.commit();
    }

    public boolean isGifShowed() {
        return sp.getBoolean("isGifShow", false);
    }

}
