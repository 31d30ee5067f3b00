/*
 * Application-wide singleton component built from AppModule, NetModule and DbModule. It injects
 * EhApplication and exposes the shared objects that Activity-scoped components take from it, among
 * them a Retrofit on the plain client and a Retrofit on the client that rewrites each request's
 * address.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.db.DbModule;
import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.http.api.ApiBuilder;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.CacheMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * 应用级组件：各界面组件依赖它取得全局对象
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class, DbModule.class})
public interface AppComponent {

    // Fills EhApplication's injected fields.
    void inject(EhApplication ehApplication);

    // The Application object that AppModule provides as Context.
    Context context();

    /**
     * 直连的Retrofit（服务目录下载）
     */
    Retrofit unEncryptedRetrofit();

    /**
     * 经接口地址拦截器的Retrofit，各业务接口使用
     */
    @Named(NetModule.ENCODE)
    Retrofit retrofit();

    // Same instance on every call because of @Singleton.
    SpHelper spHelper();

    // Built through the database, then the DaoMaster, then newSession(); all three are singletons,
    // so every caller shares one session on one open database.
    DaoSession daoSession();

    DaoMaster daoMaster();

    SQLiteDatabase sqLiteDatabase();

    ActivityMgt activityMgt();

    // The unqualified application-level BmpUtil from AppModule, built on the application Context.
    BmpUtil bmpUtil();

    HspsDataSource hspsDataSource();

    RxBus rxBus();

    UserMgt userMgt();

    HosMgt hosMgt();

    HosParamMgt hosParamMgt();

    DiseaseMgt diseaseMgt();

    HspsServiceMgt hspsServiceMgt();

    CacheMgt cacheMgt();

    ApiBuilder apiBuilder();
}
