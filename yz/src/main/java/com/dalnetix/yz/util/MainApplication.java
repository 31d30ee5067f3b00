/*
 * Holds the single Application object in a static field and starts the push and map SDKs as the
 * process begins.
 */
package com.dalnetix.yz.util;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口:保存全局实例(UserController 读写登录信息用)，初始化推送和百度地图 SDK
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls, so getInstance returns null only before this method runs.
        instance = this;
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //百度地图(医院导航在字段初始化时就创建 GeoCoder)
        SDKInitializer.initialize(this);
    }
}
