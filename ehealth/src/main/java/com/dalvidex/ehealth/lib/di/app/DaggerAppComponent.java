/*
 * Wires the application's shared objects together and hands them out. initialize connects each
 * provider to the providers it needs and wraps it in DoubleCheck. Each object is therefore built
 * lazily on its first get(), and that same instance is returned for the life of the component.
 * Storage runs from the application context to the SQLiteDatabase, DaoMaster and DaoSession, and
 * the DaoSession feeds UserMgt, HosMgt, HosParamMgt, DiseaseMgt and RongIMDocMgt. One logging
 * interceptor backs three OkHttp clients, each behind its own Retrofit, while the accessor methods
 * and inject only read these providers.
 */
package com.dalvidex.ehealth.lib.di.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.EhApplication_MembersInjector;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.di.db.DbModule;
import com.dalvidex.ehealth.lib.di.db.DbModule_ProvideDaoMasterFactory;
import com.dalvidex.ehealth.lib.di.db.DbModule_ProvideDaoSessionFactory;
import com.dalvidex.ehealth.lib.di.db.DbModule_ProvideDatabaseFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideEncodeRetrofitFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideInterceptorOkFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideOkFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideRetrofitFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideRspInterceptorOkFactory;
import com.dalvidex.ehealth.lib.di.http.NetModule_ProvideRspRetrofitFactory;
import com.dalvidex.ehealth.lib.greendao.DaoMaster;
import com.dalvidex.ehealth.lib.greendao.DaoSession;
import com.dalvidex.ehealth.lib.http.api.ApiBuilder;
import com.dalvidex.ehealth.lib.http.api.ApiBuilder_Factory;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource_Factory;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.CacheMgt;
import com.dalvidex.ehealth.lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth.lib.mgt.DiseaseMgt_Factory;
import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosMgt_Factory;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt_Factory;
import com.dalvidex.ehealth.lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth.lib.mgt.HspsServiceMgt_Factory;
import com.dalvidex.ehealth.lib.mgt.RongIMDocMgt;
import com.dalvidex.ehealth.lib.mgt.RongIMDocMgt_Factory;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt_Factory;
import com.dalvidex.ehealth.lib.task.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * AppProvide提供的组件实例
 * 其中{@link DaoSession}是GreenDao中的数据库操作的核心类，可以查询、删除、添加实体类所对应的表中数据，保存GreenDao生成的实体类
 */

public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityMgt> provideActivityMgtProvider;

    private Provider<RxBus> provideRxBusProvider;

  private Provider<SpHelper> provideSharedPreferencesProvider;

  /**
   * Storage chain: each of these four is created from the one above it, starting from the context
   * that AppModule gives.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<SQLiteDatabase> provideDatabaseProvider;
  private Provider<DaoMaster> provideDaoMasterProvider;
  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<RongIMDocMgt> rongIMDocMgtProvider;
  /**
   * Fills EhApplication's injected members from the ActivityMgt, RxBus, SpHelper and RongIMDocMgt
   * providers when inject is called.
   */
  private MembersInjector<EhApplication> ehApplicationMembersInjector;

  /**
   * Plain network chain: the logging interceptor goes into an OkHttp client, which backs the
   * Retrofit returned by unEncryptedRetrofit.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
  private Provider<OkHttpClient> provideOkProvider;
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserMgt> userMgtProvider;
  private Provider<HspsServiceMgt> hspsServiceMgtProvider;
  /**
   * Two more client and Retrofit pairs; both clients also take HspsServiceMgt, so its provider
   * must exist before either of them is wired.
   */
  private Provider<OkHttpClient> provideInterceptorOkProvider;
  private Provider<Retrofit> provideEncodeRetrofitProvider;
  private Provider<OkHttpClient> provideRspInterceptorOkProvider;
  private Provider<Retrofit> provideRspRetrofitProvider;
  private Provider<HosMgt> hosMgtProvider;
  private Provider<HosParamMgt> hosParamMgtProvider;
  private Provider<HspsDataSource> hspsDataSourceProvider;
  private Provider<DiseaseMgt> diseaseMgtProvider;
  private Provider<CacheMgt> provideCacheMgtProvider;
  private Provider<ApiBuilder> apiBuilderProvider;

  /**
   * Private, so a component comes only from Builder.build, which has already filled any missing
   * DbModule and NetModule; the assert is checked only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at this moment, so a
   * provider must be assigned before any line that uses it, or that factory would be handed a null
   * provider.
   */
  private void initialize(final Builder builder) {
    // ActivityMgt, RxBus, SpHelper and Context depend only on appModule, so they can come first.
    this.provideActivityMgtProvider =
        DoubleCheck.provider(AppModule_ProvideActivityMgtFactory.create(builder.appModule));

    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

      this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));

      this.provideApplicationContextProvider =
      DoubleCheck.provider(
          AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    // The database needs the context; the first read of a DaoSession builds the database and the
    // DaoMaster along the way.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DbModule_ProvideDatabaseFactory.create(
                builder.dbModule, provideApplicationContextProvider));

    this.provideDaoMasterProvider =
        DoubleCheck.provider(
            DbModule_ProvideDaoMasterFactory.create(
                builder.dbModule, provideDatabaseProvider));

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            DbModule_ProvideDaoSessionFactory.create(
                builder.dbModule, provideDaoMasterProvider));

    // RongIMDocMgt must be wired before the members injector below, which takes it.
    this.rongIMDocMgtProvider = DoubleCheck.provider(RongIMDocMgt_Factory.create(provideDaoSessionProvider));

    this.ehApplicationMembersInjector =
        EhApplication_MembersInjector.create(
            provideActivityMgtProvider,
            provideRxBusProvider,
            provideSharedPreferencesProvider,
            rongIMDocMgtProvider);

    // Cached once, so all three OkHttp clients share the same logging interceptor instance.
    this.provideHttpLoggingInterceptorProvider =
      DoubleCheck.provider(
          NetModule_ProvideHttpLoggingInterceptorFactory.create(builder.netModule));

    this.provideOkProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkFactory.create(
                builder.netModule, provideHttpLoggingInterceptorProvider));

    //获取直接请求retrofit
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideOkProvider));

    // UserMgt must precede HspsServiceMgt, which takes it together with SpHelper; HspsServiceMgt
    // in turn must precede both intercepting clients.
    this.userMgtProvider = DoubleCheck.provider(UserMgt_Factory.create(provideDaoSessionProvider));
    this.hspsServiceMgtProvider = DoubleCheck.provider(HspsServiceMgt_Factory.create(provideSharedPreferencesProvider, userMgtProvider));
    // Client behind the encode Retrofit: the shared logging interceptor plus HspsServiceMgt.
    this.provideInterceptorOkProvider =
      DoubleCheck.provider(
          NetModule_ProvideInterceptorOkFactory.create(
              builder.netModule, provideHttpLoggingInterceptorProvider, hspsServiceMgtProvider));

    //获取加密retrofit
    this.provideEncodeRetrofitProvider =
      DoubleCheck.provider(
          NetModule_ProvideEncodeRetrofitFactory.create(
              builder.netModule, provideInterceptorOkProvider));

    // Same inputs as the client above but a different factory method and a separate cached
    // instance, backing the Retrofit returned by rspDecodeRetrofit.
    this.provideRspInterceptorOkProvider =
      DoubleCheck.provider(
          NetModule_ProvideRspInterceptorOkFactory.create(
              builder.netModule, provideHttpLoggingInterceptorProvider, hspsServiceMgtProvider));

    //获取响应解码retrofit
    this.provideRspRetrofitProvider =
      DoubleCheck.provider(
          NetModule_ProvideRspRetrofitFactory.create(
              builder.netModule, provideRspInterceptorOkProvider));

    this.hosMgtProvider = DoubleCheck.provider(HosMgt_Factory.create(provideDaoSessionProvider));
    this.hosParamMgtProvider = DoubleCheck.provider(HosParamMgt_Factory.create(provideDaoSessionProvider));
      // Takes eight providers, including both the plain and the encode Retrofit but not the
      // response-decoding one.
      this.hspsDataSourceProvider = DoubleCheck.provider(HspsDataSource_Factory.create(provideRetrofitProvider, provideEncodeRetrofitProvider, hspsServiceMgtProvider, provideSharedPreferencesProvider, provideRxBusProvider, userMgtProvider, hosMgtProvider, hosParamMgtProvider));
      this.diseaseMgtProvider = DoubleCheck.provider(DiseaseMgt_Factory.create(provideDaoSessionProvider));
      // CacheMgt depends only on appModule and nothing here takes it, so its position does not
      // affect ordering.
      this.provideCacheMgtProvider =DoubleCheck.provider(AppModule_ProvideCacheMgtFactory.create(builder.appModule));
      // ApiBuilder uses the encode Retrofit and HspsServiceMgt, the same HspsServiceMgt instance
      // that the intercepting clients receive.
      this.apiBuilderProvider = DoubleCheck.provider(ApiBuilder_Factory.create(hspsServiceMgtProvider, provideEncodeRetrofitProvider));
  }

  @Override
  public void inject(EhApplication ehApplication) {
    // Delegates to the members injector; calling inject again sets the fields with the same cached
    // instances.
    ehApplicationMembersInjector.injectMembers(ehApplication);
  }

    @Override
    public Context context() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Backed by the plain client, which has no HspsServiceMgt, unlike retrofit() below.
     */
    @Override
    public Retrofit unEncryptedRetrofit() {
      return provideRetrofitProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        // Returns the encode Retrofit; its first call also creates the logging interceptor, the
        // DaoSession chain, UserMgt and HspsServiceMgt, since its client needs them.
        return provideEncodeRetrofitProvider.get();
    }

    @Override
    public Retrofit rspDecodeRetrofit() {
        return provideRspRetrofitProvider.get();
    }

    @Override
    public SpHelper spHelper() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public DaoSession daoSession() {
      // The first call builds the context, database and DaoMaster in that order; later calls
      // return the same DaoSession.
      return provideDaoSessionProvider.get();
    }

    @Override
  public DaoMaster daoMaster() {
      return provideDaoMasterProvider.get();
    }

    @Override
    public SQLiteDatabase sqLiteDatabase() {
      return provideDatabaseProvider.get();
    }

    @Override
    public ActivityMgt activityMgt() {
      return provideActivityMgtProvider.get();
    }

    @Override
    public HspsDataSource hspsDataSource() {
      // The first call builds whichever of its eight dependencies have not been created yet,
      // including both Retrofit chains.
      return hspsDataSourceProvider.get();
    }

    @Override
    public RxBus rxBus() {
      return provideRxBusProvider.get();
    }

    @Override
    public UserMgt userMgt() {
      return userMgtProvider.get();
    }

    @Override
    public HosMgt hosMgt() {
      return hosMgtProvider.get();
    }

    @Override
    public HosParamMgt hosParamMgt() {
        return hosParamMgtProvider.get();
    }

    @Override
    public DiseaseMgt diseaseMgt() {
      return diseaseMgtProvider.get();
    }

    @Override
    public HspsServiceMgt hspsServiceMgt() {
        return hspsServiceMgtProvider.get();
    }

    @Override
    public CacheMgt cacheMgt() {
        return provideCacheMgtProvider.get();
    }

    @Override
    public ApiBuilder apiBuilder() {
      return apiBuilderProvider.get();
    }

    @Override
    public RongIMDocMgt rongIMDocMgt() {
        return rongIMDocMgtProvider.get();
    }

    /**
     * Collects the three modules that initialize reads; only appModule has no default.
     */
    public static final class Builder {
  private AppModule appModule;
  private DbModule dbModule;
  private NetModule netModule;

  private Builder() {
  }

  /**
   * A missing appModule throws IllegalStateException here, before any provider is wired; a missing
   * dbModule or netModule is replaced by a default instance.
   */
  public AppComponent build() {
    if (appModule == null) {
      throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
    }
    if (dbModule == null) {
      this.dbModule = new DbModule();
    }
    if (netModule == null) {
      this.netModule = new NetModule();
    }
    return new DaggerAppComponent(this);
  }

  /**
   * Null is rejected at once by Preconditions.checkNotNull with a NullPointerException; returns
   * this for chaining.
   */
  public Builder appModule(AppModule appModule) {
    this.appModule = Preconditions.checkNotNull(appModule);
    return this;
  }

  public Builder netModule(NetModule netModule){
    this.netModule = Preconditions.checkNotNull(netModule);
    return this;
  }

  public Builder dbModule(DbModule dbModule) {
    this.dbModule = Preconditions.checkNotNull(dbModule);
    return this;
  }
  }
}
