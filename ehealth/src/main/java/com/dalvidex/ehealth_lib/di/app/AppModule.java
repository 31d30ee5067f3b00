/*
 * Provides the application-wide singletons: Activity manager, cache manager, event bus, key-value
 * store helper, application Context and an image helper. With @Singleton, each is created once per
 * AppComponent.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.app.Application;
import android.content.Context;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.CacheMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 应用级单例：Activity管理、事件总线、键值存储、上下文与图片工具
 */
@Module
public class AppModule {

    /**
     * The Application given when the component is built; it is the Context for everything in this
     * graph.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public ActivityMgt provideActivityMgt() {
        return new ActivityMgt();
    }

    @Provides
    @Singleton
    public CacheMgt provideCacheMgt() {
        return new CacheMgt();
    }

    @Provides
    @Singleton
    public RxBus provideRxBus() {
        return new RxBus();
    }

    @Provides
    @Singleton
    public SpHelper provideSharedPreferences() {
        // Delegates to SpHelper.Instance() instead of constructing a new helper.
        return SpHelper.Instance();
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        // Provides the Application, not an Activity, so singletons built on it stay valid for the
        // whole process.
        return application;
    }

    @Provides
    @Singleton
    public BmpUtil provideBmpUtil(Context context) {
        // The Context parameter is resolved through the graph, which gives the Application from
        // provideApplicationContext.
        return new BmpUtil(context);
    }
}
