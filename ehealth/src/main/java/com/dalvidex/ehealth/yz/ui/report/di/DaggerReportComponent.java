/*
 * Wires the report screen's dependencies through Dagger providers: the Builder collects an
 * ActivityModule and an AppComponent, the private constructor runs initialize to turn them into
 * providers and injectors, and the inject and accessor methods then draw from those. Values owned
 * by the app graph (context, activity manager, Retrofit, data source, user manager) are fetched
 * from AppComponent again on every request. The Toast, Activity and TasksRepository from
 * ActivityModule are wrapped in DoubleCheck, so one component instance builds each once and hands
 * the same object to every injection. build() must succeed with both inputs set before any other
 * method can be used.
 */
package com.dalvidex.ehealth.yz.ui.report.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity;
import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.base.BaseFragment;
import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.report.v.MyReportFragment;
import com.dalvidex.ehealth.yz.ui.report.v.MyReportFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from builder().build(), which has already
 * checked both inputs.
 */
public final class DaggerReportComponent implements ReportComponent {

    /**
     * Each of these thirteen fields is assigned exactly once in initialize and never reassigned,
     * so none is null once construction returns.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private Provider<Context> contextProvider;
    private Provider<Toast> provideToastProvider;
    private Provider<ActivityMgt> activityMgtProvider;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private Provider<Activity> provideActivityProvider;
    private Provider<TasksRepository> provideTasksRepositoryProvider;
    private MembersInjector<MyReportFragment> myReportFragmentMembersInjector;
    private Provider<FastScrollListener> fastScrollListenerProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<HspsDataSource> hspsDataSourceProvider;
    private Provider<UserMgt> userMgtProvider;
    private Provider<AccountPresenter> accountPresenterProvider;

    private DaggerReportComponent(Builder builder) {
        // The assert only fires when assertions are enabled; build() is the sole caller and always
        // passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is created after the providers it takes, for example the
     * Toast provider needs contextProvider and the fragment injector needs six earlier ones, so
     * moving a block above its inputs would pass a still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Captures the AppComponent at build time; each get() calls it anew, and checkNotNull
        // throws NullPointerException with this message if it returns null.
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck memoizes: the first get() builds the Toast from the module with the app
        // context, and later calls return that same instance.
        this.provideToastProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideToastFactory.create(
                                builder.activityModule, contextProvider));

        // Same pass-through pattern as contextProvider, with no caching.
        this.activityMgtProvider =
                new Factory<ActivityMgt>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ActivityMgt get() {
                        return Preconditions.checkNotNull(
                                appComponent.activityMgt(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // BaseActivity receives the memoized Toast and the app-level ActivityMgt.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);

        this.provideActivityProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        // Every BaseFragment injected by this component gets the same Activity and Toast
        // instances.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(
                        provideActivityProvider, provideToastProvider);

        // Memoized, so all fragments injected by one component instance share a single
        // TasksRepository.
        this.provideTasksRepositoryProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

        // The no-op injector means no members of FastScrollListener are set here, and without
        // DoubleCheck this component caches none.
        this.fastScrollListenerProvider =
                FastScrollListener_Factory.create(MembersInjectors.noOp());

        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                appComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.hspsDataSourceProvider =
                new Factory<HspsDataSource>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HspsDataSource get() {
                        return Preconditions.checkNotNull(
                                appComponent.hspsDataSource(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userMgtProvider =
                new Factory<UserMgt>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserMgt get() {
                        return Preconditions.checkNotNull(
                                appComponent.userMgt(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Not wrapped in DoubleCheck, so this component caches no presenter; each request goes
        // back to AccountPresenter_Factory with the user manager and Retrofit providers.
        this.accountPresenterProvider =
                AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

        // Argument order must match MyReportFragment_MembersInjector.create; all six are
        // Providers, so values are resolved when a fragment is injected, not now.
        this.myReportFragmentMembersInjector =
                MyReportFragment_MembersInjector.create(
                        provideActivityProvider,
                        provideToastProvider,
                        retrofitProvider,
                        hspsDataSourceProvider,
                        provideTasksRepositoryProvider,
                        accountPresenterProvider);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    /**
     * Returns the memoized Activity, the same object injected into the fragments.
     */
    @Override
    public Activity activity() {
        return provideActivityProvider.get();
    }

    @Override
    public Toast toast() {
        return provideToastProvider.get();
    }

    @Override
    public TasksRepository tasksRepository() {
        return provideTasksRepositoryProvider.get();
    }

    @Override
    public FastScrollListener fastScrollListener() {
        return fastScrollListenerProvider.get();
    }

    @Override
    public void inject(MyReportFragment myReportFragment) {
        myReportFragmentMembersInjector.injectMembers(myReportFragment);
    }

    @Override
    public AccountPresenter accountPresenter() {
        return accountPresenterProvider.get();
    }


    /**
     * Both setters must be called before build; they may come in any order, and a second call
     * replaces the earlier value.
     */
    public static final class Builder {

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ReportComponent build() {
            // A missing input fails here with IllegalStateException naming the class, rather than
            // later inside a provider.
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReportComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // A null argument throws NullPointerException at once, so build never sees a null that
            // was explicitly passed.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
