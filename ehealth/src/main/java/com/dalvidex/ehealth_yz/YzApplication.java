/*
 * Extends the shared EhApplication startup with this app's own setup. onCreate runs the parent
 * setup first, then four steps in fixed order: default area, hot fix, Weex and feedback. The area
 * step writes its default only when spHelper reports that no area has been stored yet.
 */
package com.dalvidex.ehealth_yz;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConfig;

import thirdparty.ali.HotFix;
import thirdparty.weex.Weex;

/**
 * 启动类扩展<br>
 * 继承EhApplication进行里面各种模块初始化，添加自己业务扩展<br>
 */

public class YzApplication extends EhApplication {


    @Override
    public void onCreate() {
        // Runs first so EhApplication's module setup is done before the steps below, which use its
        // spHelper and bmpUtil.
        super.onCreate();

        // 地区初始化
        initAreaCode();
        // 阿里热修复初始化
        initHotfix();
        // weex框架初始化
        initWeex();
        // 用户反馈初始化
        initFeedback();
    }

    /**
     * 默认地区处理
     */
    private void initAreaCode() {
        // 仅在应用第一次安装运行时有效
        // 存储默认地区信息: 扬州代号3210
        if (!spHelper.isAreaCodeInitialized())
            spHelper.setCurArea("3210", "扬州");
    }

    /**
     * 初始化用户反馈(评论)服务
     */
    private void initFeedback() {
        // The feedback service is given the key and secret read from AppConfig.
        FeedbackAPI.init(this, AppConfig.getAliYunKey(), AppConfig.getAliYunSecret());
    }

    /**
     * 初始化阿里热修复服务
     */
    private void initHotfix() {
        String AliAppId = "";
        HotFix.init(this, AliAppId, AppConfig.getVersion(), null, AppConfig.isDebugMode());
    }

    private void initWeex() {
        // Weex is handed the bitmap helper inherited from EhApplication.
        Weex.init(this, bmpUtil);
    }


}
