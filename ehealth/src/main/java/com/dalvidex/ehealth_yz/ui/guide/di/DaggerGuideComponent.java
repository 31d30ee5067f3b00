/*
 * Builds the per-activity object graph for the two guide screens. The Builder collects an
 * ActivityModule and an AppComponent, build() checks that both are set, and the private
 * constructor wires every provider once in initialize(). Objects taken from the AppComponent
 * (context, managers, Retrofit, SpHelper) are fetched again on each request. The module's Toast,
 * Activity, BmpUtil and TasksRepository are created at most once per component and then reused.
 * The inject methods pass activities and fragments to member injectors built from these providers,
 * and the accessor methods return the same provider results directly.
 */
package com.dalvidex.ehealth_yz.ui.guide.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth_lib.base.BaseActivity;
import com.dalvidex.ehealth_lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideBmpUtilFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth_lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideListActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideResultActivity;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGuideComponent implements GuideComponent {

    /**
     * Every provider and injector field is assigned only in initialize() and never reassigned, so
     * all of them are non-null once the constructor returns.
     */
    private Provider<Context> contextProvider;

    private Provider<Toast> provideToastProvider;

    private Provider<ActivityMgt> activityMgtProvider;

    private Provider<com.dalvidex.ehealth_lib.util.BmpUtil> provideBmpUtilProvider;

    private Provider<Activity> provideActivityProvider;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private Provider<TasksRepository> provideTasksRepositoryProvider;

    private Provider<FastScrollListener> fastScrollListenerProvider;

    private Provider<SpHelper> spHelperProvider;

    private Provider<UserMgt> userMgtProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<DiseaseMgt> diseaseMgtProvider;

    private MembersInjector<SmartGuideListActivity> smartGuideListActivityMembersInjector;

    private MembersInjector<SmartGuideResultActivity> smartGuideResultActivityMembersInjector;

    private DaggerGuideComponent(Builder builder) {
        // The assert only runs when assertions are enabled; build() always passes its own non-null
        // Builder here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Calls appComponent.context() on every get() with no caching; a null result throws
        // NullPointerException with this message instead of being injected.
        this.contextProvider =
                new Factory<Context>() {
                    // The AppComponent is copied out of the builder when the factory is created,
                    // so later calls to the Builder setters do not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // DoubleCheck runs the module's toast method at most once per component, and every later
        // toast() call and injection gets that same Toast. contextProvider must already be
        // assigned above, or this factory would receive null.
        this.provideToastProvider =
                DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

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

        // The cached Activity has to be assigned before provideBmpUtilProvider, which takes it as
        // input.
        this.provideActivityProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        // BmpUtil is built lazily on first use from the cached Activity and then reused for the
        // life of this component.
        this.provideBmpUtilProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));

        // The arguments are positional and must follow the order the injector's create method
        // expects: Toast, ActivityMgt, BmpUtil.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

        this.provideTasksRepositoryProvider =
                DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

        // There is no DoubleCheck here, so each fastScrollListener() call builds a new listener.
        // The no-op members injector performs no field injection, and every listener shares the
        // one cached BmpUtil.
        this.fastScrollListenerProvider =
                FastScrollListener_Factory.create(
                        MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

        this.userMgtProvider =
                new Factory<UserMgt>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserMgt get() {
                        return Preconditions.checkNotNull(
                                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.retrofitProvider =
                new Factory<Retrofit>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Unscoped, so each injected activity gets a fresh AccountPresenter, built from the
        // UserMgt and Retrofit that the AppComponent returns at that moment.
        this.accountPresenterProvider =
                AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

        this.diseaseMgtProvider =
                new Factory<DiseaseMgt>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DiseaseMgt get() {
                        return Preconditions.checkNotNull(
                                appComponent.diseaseMgt(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The first three providers match those used for BaseActivity, so a list screen gets the
        // same cached Toast and BmpUtil as any other activity injected by this component.
        this.smartGuideListActivityMembersInjector =
                SmartGuideListActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        diseaseMgtProvider);

        // Assigned just before the result-screen injector because that injector is its only user
        // in this class.
        this.spHelperProvider =
                new Factory<SpHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SpHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.spHelper(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Seven positional providers. The result screen shares the cached TasksRepository with
        // tasksRepository(), while Retrofit and SpHelper are fetched from the AppComponent at
        // injection time.
        this.smartGuideResultActivityMembersInjector =
                SmartGuideResultActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        retrofitProvider,
                        provideTasksRepositoryProvider,
                        spHelperProvider);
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
     * Returns the cached module Activity, so repeated calls give the same object.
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
        // Unlike the neighbouring accessors, each call returns a new FastScrollListener.
        return fastScrollListenerProvider.get();
    }

    @Override
    public com.dalvidex.ehealth_lib.util.BmpUtil bmpUtil() {
        return provideBmpUtilProvider.get();
    }

    @Override
    public void inject(SmartGuideListActivity smartGuideListActivity) {
        smartGuideListActivityMembersInjector.injectMembers(smartGuideListActivity);
    }

    @Override
    public void inject(SmartGuideResultActivity smartGuideResultActivity) {
        smartGuideResultActivityMembersInjector.injectMembers(smartGuideResultActivity);
    }

    /**
     * Both setters must be called before build(). A setter given null throws NullPointerException
     * at once, and a missing value makes build() throw IllegalStateException naming the class.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {}

        public GuideComponent build() {
            // Checked in this order, so when both are missing the message names ActivityModule.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The Builder is not reset, so calling build() again yields a second component with
            // its own cached instances.
            return new DaggerGuideComponent(this);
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
