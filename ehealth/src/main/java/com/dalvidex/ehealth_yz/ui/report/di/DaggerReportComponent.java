/*
 * Builds the report screen's object graph. A Builder takes an ActivityModule and an AppComponent,
 * and the constructor wires every provider and members injector once in initialize. Values the app
 * component owns are read through small Factory wrappers that ask it again on each get.
 * Activity-module values are wrapped in DoubleCheck, so each is made once and then reused for the
 * life of this component. The inject methods pass a target to a members injector that fills its
 * fields from these providers, and the accessor methods call get on the matching provider.
 */
package com.dalvidex.ehealth_yz.ui.report.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.report.v.MyReportFragment;
import com.dalvidex.ehealth_yz.ui.report.v.MyReportFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerReportComponent implements ReportComponent {
    private Provider<Context> contextProvider;

    private Provider<Toast> provideToastProvider;

    private Provider<ActivityMgt> activityMgtProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<BmpUtil> provideBmpUtilProvider;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private Provider<TasksRepository> provideTasksRepositoryProvider;

    private Provider<FastScrollListener> fastScrollListenerProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<HspsDataSource> hspsDataSourceProvider;

    private Provider<UserMgt> userMgtProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private MembersInjector<MyReportFragment> myReportFragmentMembersInjector;

    /**
     * Only reached through Builder.build, which has already checked that both parts are set. The
     * assert is an extra check that runs only when the JVM has assertions enabled.
     */
    private DaggerReportComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here. Each create call receives a field's current value, so any
     * provider a later line assigns would be passed in as null. For example,
     * provideActivityProvider must be set before provideBmpUtilProvider and the two fragment
     * injectors are built from it.
     */
    private void initialize(final Builder builder) {
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                // Nothing is cached in this wrapper, so every get asks the app component again. A
                // null answer throws NullPointerException with the message below instead of being
                // handed on.
                return Preconditions.checkNotNull(
                        appComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck keeps the first Toast built from the context. toast() and every Toast
        // injected through this component are therefore the same object.
        this.provideToastProvider = DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
        this.activityMgtProvider = new Factory<ActivityMgt>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ActivityMgt get() {
                return Preconditions.checkNotNull(
                        appComponent.activityMgt(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Cached once, then shared by activity(), the bitmap util provider and both fragment
        // injectors.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        this.provideBmpUtilProvider = DoubleCheck.provider(ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));
        // Fills a BaseActivity's toast, activity manager and bitmap util fields from the providers
        // set just above.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
        // Cached, so every fragment this component injects receives the same repository object.
        // Their lifecycle tasks all go into it.
        this.provideTasksRepositoryProvider = DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
        // Not wrapped in DoubleCheck, so nothing here caches the listener. The no-op members
        // injector adds no field injection after construction.
        this.fastScrollListenerProvider = FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
        this.retrofitProvider = new Factory<Retrofit>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        appComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.hspsDataSourceProvider = new Factory<HspsDataSource>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HspsDataSource get() {
                return Preconditions.checkNotNull(
                        appComponent.hspsDataSource(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userMgtProvider = new Factory<UserMgt>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserMgt get() {
                return Preconditions.checkNotNull(
                        appComponent.userMgt(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Also not wrapped in DoubleCheck. Each get, including each accountPresenter() call and
        // each fragment injection, goes back to the factory rather than to a stored instance.
        this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
        // The arguments follow the MyReportFragment_MembersInjector constructor order: activity,
        // toast, retrofit, data source, repository, presenter.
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
    public BmpUtil bmpUtil() {
        return provideBmpUtilProvider.get();
    }

    @Override
    public void inject(MyReportFragment myReportFragment) {
        // Fills the base fragment fields and the four report fields in one step; see
        // MyReportFragment_MembersInjector.
        myReportFragmentMembersInjector.injectMembers(myReportFragment);
    }

    @Override
    public AccountPresenter accountPresenter() {
        return accountPresenterProvider.get();
    }

    /**
     * Collects the two required parts. Each setter rejects null at once with NullPointerException,
     * and build will not go on until both have been given.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ReportComponent build() {
            // Checked in this order, so when both parts are missing the error names
            // ActivityModule.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReportComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
