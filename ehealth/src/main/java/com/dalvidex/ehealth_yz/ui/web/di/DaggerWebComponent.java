/*
 * Assembles the dependency graph for the web detail screens and the two package fragments. A
 * Builder collects an ActivityModule, a WebModule and an AppComponent, build() refuses to continue
 * if any is missing, and the constructor then wires every provider once in initialize. Bindings
 * wrapped in DoubleCheck hand out one instance for the life of this component. Bindings taken from
 * AppComponent ask it again on each call, and the rest are not cached here. Each inject method
 * passes its target to a members injector that pulls from these shared providers, while the
 * accessor methods expose single providers to dependent code.
 */
package com.dalvidex.ehealth_yz.ui.web.di;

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
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.web.WebContract;
import com.dalvidex.ehealth_yz.ui.web.p.CommonWebPresenter;
import com.dalvidex.ehealth_yz.ui.web.p.CommonWebPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.web.p.CommonWebPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth_yz.ui.web.v.CommunityActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.web.v.ReportDetailActivity;
import com.dalvidex.ehealth_yz.ui.web.v.ReportDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds no state beyond the providers and injectors below, all assigned in initialize and not
 * reassigned afterwards.
 */
public final class DaggerWebComponent
implements WebComponent {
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
    private MembersInjector<PackageListFragment> packageListFragmentMembersInjector;
    private Provider<UserMgt> userMgtProvider;
    private Provider<AccountPresenter> accountPresenterProvider;
    private MembersInjector<PackageMineFragment> packageMineFragmentMembersInjector;
    private Provider<WebContract.WebView> provideWebViewProvider;
    private MembersInjector<CommonWebPresenter> commonWebPresenterMembersInjector;
    private Provider<CommonWebPresenter> commonWebPresenterProvider;
    private MembersInjector<CommunityActivity> communityActivityMembersInjector;
    private MembersInjector<ReportDetailActivity> reportDetailActivityMembersInjector;
    private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;

    /**
     * Reached only through Builder.build(), which has already rejected missing inputs, so
     * initialize can read the builder fields without null checks.
     */
    private DaggerWebComponent(Builder builder) {
        assert (builder != null);
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order: each one is passed by reference to later
     * factories, so moving an assignment below its first use would hand a null provider to that
     * factory.
     */
    private void initialize(final Builder builder) {
        // Reads the app component out of the builder when this factory is created, then asks it
        // for a Context on every get. A null answer becomes a NullPointerException carrying the
        // message below instead of reaching the Toast factory.
        this.contextProvider = new Factory<Context>(){
            private final AppComponent appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(this.appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
            {
                this.appComponent = builder.appComponent;
            }
        };
        // The Toast is built from the app context and cached, so toast() and every injected screen
        // share the same instance within this component.
        this.provideToastProvider = DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, this.contextProvider));
        // Same delegation pattern as contextProvider: no caching, and the app component is queried
        // on each get.
        this.activityMgtProvider = new Factory<ActivityMgt>(){
            private final AppComponent appComponent;

            @Override
            public ActivityMgt get() {
                return Preconditions.checkNotNull(this.appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
            }
            {
                this.appComponent = builder.appComponent;
            }
        };
        // Cached, so activity() and all injected targets see the one Activity supplied by
        // ActivityModule.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Needs provideActivityProvider, which is why the activity binding is set up first.
        this.provideBmpUtilProvider = DoubleCheck.provider(ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, this.provideActivityProvider));
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(this.provideToastProvider, this.activityMgtProvider, this.provideBmpUtilProvider);
        // Fragments receive the Activity and Toast but, unlike activities, no ActivityMgt or
        // BmpUtil.
        this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(this.provideActivityProvider, this.provideToastProvider);
        this.provideTasksRepositoryProvider = DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
        // No extra members are injected after construction, and because there is no DoubleCheck,
        // each fastScrollListener() call goes back to the factory.
        this.fastScrollListenerProvider = FastScrollListener_Factory.create(MembersInjectors.noOp(), this.provideBmpUtilProvider);
        this.retrofitProvider = new Factory<Retrofit>(){
            private final AppComponent appComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(this.appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
            }
            {
                this.appComponent = builder.appComponent;
            }
        };
        // PackageListFragment gets the same Activity and Toast as BaseFragment, plus Retrofit and
        // the cached TasksRepository.
        this.packageListFragmentMembersInjector = PackageListFragment_MembersInjector.create(this.provideActivityProvider, this.provideToastProvider, this.retrofitProvider, this.provideTasksRepositoryProvider);
        this.userMgtProvider = new Factory<UserMgt>(){
            private final AppComponent appComponent;

            @Override
            public UserMgt get() {
                return Preconditions.checkNotNull(this.appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
            }
            {
                this.appComponent = builder.appComponent;
            }
        };
        // Not scoped: the presenter factory is reached on each request, so accountPresenter() and
        // the injected screens are not guaranteed one shared instance.
        this.accountPresenterProvider = AccountPresenter_Factory.create(this.userMgtProvider, this.retrofitProvider);
        this.packageMineFragmentMembersInjector = PackageMineFragment_MembersInjector.create(this.provideActivityProvider, this.provideToastProvider, this.retrofitProvider, this.provideTasksRepositoryProvider, this.accountPresenterProvider);
        // Caches whatever view the WebModule was constructed with; the CommonWebPresenter injector
        // below reads it.
        this.provideWebViewProvider = DoubleCheck.provider(WebModule_ProvideWebViewFactory.create(builder.webModule));
        this.commonWebPresenterMembersInjector = CommonWebPresenter_MembersInjector.create(this.provideWebViewProvider);
        // The presenter factory receives its members injector, so after construction the WebView
        // field is filled in from provideWebViewProvider, besides the constructor's UserMgt and
        // TasksRepository.
        this.commonWebPresenterProvider = CommonWebPresenter_Factory.create(this.commonWebPresenterMembersInjector, this.userMgtProvider, this.provideTasksRepositoryProvider);
        // The three web activities are wired identically: base members plus an AccountPresenter
        // and a CommonWebPresenter.
        this.communityActivityMembersInjector = CommunityActivity_MembersInjector.create(this.provideToastProvider, this.activityMgtProvider, this.provideBmpUtilProvider, this.accountPresenterProvider, this.commonWebPresenterProvider);
        this.reportDetailActivityMembersInjector = ReportDetailActivity_MembersInjector.create(this.provideToastProvider, this.activityMgtProvider, this.provideBmpUtilProvider, this.accountPresenterProvider, this.commonWebPresenterProvider);
        this.newsDetailActivityMembersInjector = NewsDetailActivity_MembersInjector.create(this.provideToastProvider, this.activityMgtProvider, this.provideBmpUtilProvider, this.accountPresenterProvider, this.commonWebPresenterProvider);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        // Fills only the BaseActivity fields; a subclass passed here does not get its own fields
        // injected.
        this.baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        this.baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    @Override
    public Activity activity() {
        return this.provideActivityProvider.get();
    }

    @Override
    public Toast toast() {
        return this.provideToastProvider.get();
    }

    @Override
    public TasksRepository tasksRepository() {
        return this.provideTasksRepositoryProvider.get();
    }

    @Override
    public FastScrollListener fastScrollListener() {
        return this.fastScrollListenerProvider.get();
    }

    @Override
    public BmpUtil bmpUtil() {
        return this.provideBmpUtilProvider.get();
    }

    @Override
    public void inject(PackageListFragment fragment) {
        this.packageListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PackageMineFragment fragment) {
        this.packageMineFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CommunityActivity activity) {
        this.communityActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ReportDetailActivity activity) {
        this.reportDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(NewsDetailActivity activity) {
        this.newsDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public AccountPresenter accountPresenter() {
        return this.accountPresenterProvider.get();
    }

    @Override
    public WebContract.WebView webView() {
        // Returns the view given to WebModule, the same object on every call.
        return this.provideWebViewProvider.get();
    }

    /**
     * Collects the three required inputs; each setter rejects null at once and returns the builder
     * for chaining.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private WebModule webModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder webModule(WebModule webModule) {
            this.webModule = Preconditions.checkNotNull(webModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks run in field order, so a builder holding only an AppComponent fails on
         * ActivityModule first, with an IllegalStateException naming that class.
         */
        public WebComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.webModule == null) {
                throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebComponent(this);
        }
    }

}
