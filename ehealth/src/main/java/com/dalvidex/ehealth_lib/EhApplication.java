/*
 * Builds the application-wide Dagger component from the app, network and database modules when the
 * process starts, then injects the shared activity manager, event bus, preference helper and
 * bitmap utility into this instance. Subclasses reach the component through getAppComponent and
 * the application context through the static getContext, both set only once onCreate has run.
 */
package com.dalvidex.ehealth_lib;

import android.app.Application;
import android.content.Context;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.di.app.AppModule;
import com.dalvidex.ehealth_lib.di.app.DaggerAppComponent;
import com.dalvidex.ehealth_lib.di.db.DbModule;
import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Inject;

/**
 * 基础Application：建立应用级组件并注入全局对象，供各业务Application继承
 */
public class EhApplication extends Application {

    private static Context context;

    @Inject
    protected ActivityMgt activityMgt;
    @Inject
    protected RxBus rxBus;
    @Inject
    protected SpHelper spHelper;
    @Inject
    protected BmpUtil bmpUtil;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so code without a Context can reach it; getContext returns null until
        // this line runs.
        context = getApplicationContext();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .dbModule(new DbModule())
                .build();
        appComponent.inject(this);
    }

    public static Context getContext() {
        return context;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * 退出应用：结束所有界面
     */
    public void exit() {
        activityMgt.finishAll();
    }
}
