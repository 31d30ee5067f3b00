/*
 * Runs the app's start-up: the base class setup first, then it seeds the default area, initializes
 * hot fix, then Weex, then the feedback service with the configured key and secret, in that fixed
 * order.
 */
package com.dalvidex.ehealth.yz;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.config.AppConfig;
import com.dalvidex.ehealth.lib.thirdparty.ali.HotFix;
import com.dalvidex.ehealth.lib.thirdparty.weex.Weex;

/**
 * Yz Application
 *
 */
public class YzApplication extends EhApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        /* .初始化省市区号码 */
        initAreaCode();

        /* .代码热修复初始化 */
        initHotfix();

        /* .WEEX初始化 */
        initWeex();

        /* .阿里云反馈系统初始化 */
        initFeedback();
    }

    /**
     * 初始化省市区号码
     */
    private void initAreaCode() {
        // Only seeds the area on first run, so an area already stored is not overwritten on later
        // launches; the code "3210" matches ServiceCfg.AREA_CODE_YZ.
        if (!spHelper.isAreaCodeInitialized()) {
            spHelper.setCurArea("3210", "扬州");
        }
    }

    /**
     * 阿里云反馈系统初始化
     */
    private void initFeedback() {
        FeedbackAPI.init(this, AppConfig.getAliYunKey(), AppConfig.getAliYunSecret());
    }

    /**
     * 热修复初始化
     */
    private void initHotfix() {
        String AliAppId = "";
        HotFix.init(this, AliAppId, AppConfig.getVersion(), null, false);
    }

    /**
     * 初始化weex
     */
    private void initWeex() {
        Weex.init(this);
    }
}
