/*
 * Wires the application's object graph: one provider per service, linked in initialize so each
 * service gets the providers of what it needs, and handed out through the accessors and inject.
 * Every provider is wrapped so its object is made on the first get and then reused for the life of
 * this component; a second component from another build has its own copies. The three modules come
 * from Builder, which requires the app module and creates the network and database modules when
 * none are set. Build once, call inject on the application, then use the accessors.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.EhApplication_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.db.DbModule;
import com.dalvidex.ehealth_lib.di.db.DbModule_ProvideDaoMasterFactory;
import com.dalvidex.ehealth_lib.di.db.DbModule_ProvideDaoSessionFactory;
import com.dalvidex.ehealth_lib.di.db.DbModule_ProvideDatabaseFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideEncodeRetrofitFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideInterceptorOkFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideOkFactory;
import com.dalvidex.ehealth_lib.di.http.NetModule_ProvideRetrofitFactory;
import com.dalvidex.ehealth_lib.http.api.ApiBuilder;
import com.dalvidex.ehealth_lib.http.api.ApiBuilder_Factory;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource_Factory;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.CacheMgt;
import com.dalvidex.ehealth_lib.mgt.CacheMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt;
import com.dalvidex.ehealth_lib.mgt.HspsServiceMgt_Factory;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt_Factory;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Application context from the app module; the bitmap helper and the database both take it, so
     * it sits at the root of the storage chain.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Client built from the logging interceptor alone; it backs the Retrofit returned by
     * unEncryptedRetrofit.
     */
    private Provider<OkHttpClient> provideOkProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * Client built from the logging interceptor plus the service manager; it backs the Retrofit
     * returned by retrofit and used by the api builder.
     */
    private Provider<OkHttpClient> provideInterceptorOkProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Retrofit> provideEncodeRetrofitProvider;

    private Provider<SpHelper> provideSharedPreferencesProvider;

    /**
     * Session built from the DaoMaster, which is built from the database, so the first session
     * request opens the database.
     */
    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<DaoMaster> provideDaoMasterProvider;

    private Provider<ActivityMgt> provideActivityMgtProvider;

    private Provider<RxBus> provideRxBusProvider;

    private Provider<BmpUtil> provideBmpUtilProvider;

    /**
     * Fills the four injected members of EhApplication from providers set up in initialize.
     */
    private MembersInjector<EhApplication> ehApplicationMembersInjector;

    private Provider<ApiBuilder> apiBuilderProvider;

    private Provider<HspsDataSource> hspsDataSourceProvider;

    private Provider<UserMgt> userMgtProvider;

    private Provider<HosMgt> hosMgtProvider;

    private Provider<HosParamMgt> hosParamMgtProvider;

    private Provider<DiseaseMgt> diseaseMgtProvider;

    private Provider<HspsServiceMgt> hspsServiceMgtProvider;

    private Provider<CacheMgt> cacheMgtProvider;

    /**
     * Private so the only way in is Builder.build, which has already checked the app module and
     * filled default modules.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the fields as they stand at that moment, so any
     * provider passed as an argument must be assigned above it, or null is handed on. Nothing is
     * built here; objects appear only on the first get.
     */
    private void initialize(final Builder builder) {
        this.provideActivityMgtProvider =
                DoubleCheck.provider(
                        AppModule_ProvideActivityMgtFactory.create(builder.appModule));

        this.provideRxBusProvider =
                DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));

        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        AppModule_ProvideApplicationContextFactory.create(builder.appModule));

        // Needs the context provider, which is why that one is assigned just above.
        this.provideBmpUtilProvider =
                DoubleCheck.provider(
                        AppModule_ProvideBmpUtilFactory.create(
                                builder.appModule, provideApplicationContextProvider));

        // Takes the activity manager, bus, preferences helper and bitmap helper, all assigned
        // above.
        this.ehApplicationMembersInjector =
                EhApplication_MembersInjector.create(
                        provideActivityMgtProvider,
                        provideRxBusProvider,
                        provideSharedPreferencesProvider,
                        provideBmpUtilProvider);

        this.provideHttpLoggingInterceptorProvider =
                DoubleCheck.provider(
                        NetModule_ProvideHttpLoggingInterceptorFactory.create(builder.netModule));

        // Both clients take this same memoized logging provider, so they share one interceptor
        // instance.
        this.provideOkProvider =
                DoubleCheck.provider(
                        NetModule_ProvideOkFactory.create(
                                builder.netModule, provideHttpLoggingInterceptorProvider));

        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkProvider));

        // Database, master and session form a chain, each assigned before the next one that takes
        // it.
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

        this.userMgtProvider =
                DoubleCheck.provider(UserMgt_Factory.create(provideDaoSessionProvider));

        // Depends on the user manager, and through it on the database, so the intercepted network
        // client below also reaches the database.
        this.hspsServiceMgtProvider =
                DoubleCheck.provider(
                        HspsServiceMgt_Factory.create(
                                provideSharedPreferencesProvider, userMgtProvider));

        this.provideInterceptorOkProvider =
                DoubleCheck.provider(
                        NetModule_ProvideInterceptorOkFactory.create(
                                builder.netModule,
                                provideHttpLoggingInterceptorProvider,
                                hspsServiceMgtProvider));

        // Example: the first retrofit call builds this Retrofit, then the intercepted client, then
        // the logging interceptor and service manager, then the preferences helper and user
        // manager, then session, master, database and context.
        this.provideEncodeRetrofitProvider =
                DoubleCheck.provider(
                        NetModule_ProvideEncodeRetrofitFactory.create(
                                builder.netModule, provideInterceptorOkProvider));

        this.hosMgtProvider =
                DoubleCheck.provider(HosMgt_Factory.create(provideDaoSessionProvider));

        this.hosParamMgtProvider =
                DoubleCheck.provider(HosParamMgt_Factory.create(provideDaoSessionProvider));

        // Takes eight providers: both Retrofits, the service manager, preferences helper, bus, and
        // the user, hospital and hospital-parameter managers.
        this.hspsDataSourceProvider =
                DoubleCheck.provider(
                        HspsDataSource_Factory.create(
                                provideRetrofitProvider,
                                provideEncodeRetrofitProvider,
                                hspsServiceMgtProvider,
                                provideSharedPreferencesProvider,
                                provideRxBusProvider,
                                userMgtProvider,
                                hosMgtProvider,
                                hosParamMgtProvider));

        this.diseaseMgtProvider =
                DoubleCheck.provider(DiseaseMgt_Factory.create(provideDaoSessionProvider));

        // The only service with no dependencies.
        this.cacheMgtProvider = DoubleCheck.provider(CacheMgt_Factory.create());

        // Assigned last, after the service manager and encoded Retrofit it takes.
        this.apiBuilderProvider =
                DoubleCheck.provider(
                        ApiBuilder_Factory.create(hspsServiceMgtProvider, provideEncodeRetrofitProvider));
    }

    /**
     * Sets the four members on the given application; calling again sets the same singletons.
     */
    @Override
    public void inject(EhApplication ehApplication) {
        ehApplicationMembersInjector.injectMembers(ehApplication);
    }

    /**
     * Each accessor returns the memoized instance; the first call also builds whatever that
     * instance depends on.
     */
    @Override
    public Context context() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Uses the client with only logging, unlike retrofit below.
     */
    @Override
    public Retrofit unEncryptedRetrofit() {
        return provideRetrofitProvider.get();
    }

    /**
     * Uses the client that also carries the service manager.
     */
    @Override
    public Retrofit retrofit() {
        return provideEncodeRetrofitProvider.get();
    }

    @Override
    public SpHelper spHelper() {
        return provideSharedPreferencesProvider.get();
    }

    @Override
    public DaoSession daoSession() {
        return provideDaoSessionProvider.get();
    }

    @Override
    public DaoMaster daoMaster() {
        return provideDaoMasterProvider.get();
    }

    @Override
    public SQLiteDatabase sqLiteDatabase() {
        // Calling this opens the database if nothing has done so yet.
        return provideDatabaseProvider.get();
    }

    @Override
    public ActivityMgt activityMgt() {
        return provideActivityMgtProvider.get();
    }

    @Override
    public BmpUtil bmpUtil() {
        return provideBmpUtilProvider.get();
    }

    /**
     * First call builds the data source together with both Retrofits and the managers it takes.
     */
    @Override
    public HspsDataSource hspsDataSource() {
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
        return cacheMgtProvider.get();
    }

    @Override
    public ApiBuilder apiBuilder() {
        return apiBuilderProvider.get();
    }

    /**
     * Holds the three modules until build; a module set here replaces any earlier one.
     */
    public static final class Builder {
        private AppModule appModule;

        private NetModule netModule;

        private DbModule dbModule;

        private Builder() {}

        /**
         * The app module has no default and must be set first, or an IllegalStateException naming
         * its class is thrown.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are stored in the builder, so a second build from the same builder reuses
            // these module instances.
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (dbModule == null) {
                this.dbModule = new DbModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null module throws at once, so null cannot be used to fall back to a default.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional; without it build makes a new NetModule.
         */
        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        /**
         * Optional; without it build makes a new DbModule.
         */
        public Builder dbModule(DbModule dbModule) {
            this.dbModule = Preconditions.checkNotNull(dbModule);
            return this;
        }
    }
}
