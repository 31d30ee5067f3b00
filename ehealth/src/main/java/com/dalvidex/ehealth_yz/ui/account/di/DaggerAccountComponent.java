/*
 * Assembles the objects needed by the account, login, family and registration-history screens and
 * fills their injected fields. A Builder collects an ActivityModule, an AccountModule and an
 * AppComponent, and build() passes itself to the private constructor. That constructor's
 * initialize() turns those inputs into providers and per-type members injectors, in dependency
 * order. Each inject method then hands its target to the matching injector, and the accessor
 * methods read straight from the providers. Providers wrapped in DoubleCheck give one shared
 * instance for the life of this component. The AppComponent-backed and presenter providers are
 * asked again on every call.
 */
package com.dalvidex.ehealth_yz.ui.account.di;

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
import com.dalvidex.ehealth_yz.ui.account.AccountContract;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AddFamilyPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockSetPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockSetPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockVerifyPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.LoginLockVerifyPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPhonePresenter;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPhonePresenter_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPhonePresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.LoginPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.LoginActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginIdVerifyActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockSetActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.PhoneResetActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.account.v.RegisterActivity;
import com.dalvidex.ehealth_yz.ui.account.v.RegisterActivity_MembersInjector;

import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyDetailsActivity;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyDetailsActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyMemberActivity;
import com.dalvidex.ehealth_yz.ui.family.v.AddFamilyMemberActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.family.v.SelectFamilyMemberActivity;
import com.dalvidex.ehealth_yz.ui.family.v.SelectFamilyMemberActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AccountComponent by keeping one provider or members-injector field per binding. Every
 * field is assigned exactly once, in initialize(), and never reassigned afterwards.
 */
@SuppressWarnings("unchecked")
public final class DaggerAccountComponent implements AccountComponent {




    /**
     * Fills a LoginPhonePresenter's injected members from the LoginPhoneView provider. It is
     * handed to LoginPhonePresenter_Factory rather than used directly by an inject method.
     */
    private MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector;

    private Provider<AccountContract.LoginPhoneView> provideLoginPhoneViewProvider;

    private Provider<LoginPhonePresenter> loginPhonePresenterProvider;

    private MembersInjector<LoginPhoneActivity> loginPhoneActivityMembersInjector;

    /**
     * Used only by inject(BaseActivity). The subclass injectors below are built from the same
     * Toast and ActivityMgt providers plus their own extras.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<LoginIdVerifyActivity> loginIdVerifyActivityMembersInjector;

    private MembersInjector<PwdResetActivity> pwdResetActivityMembersInjector;

    private MembersInjector<PhoneResetActivity> phoneResetActivityMembersInjector;

    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private Provider<AccountContract.LoginStatusView> provideLoginStatusViewProvider;

    private Provider<AccountContract.FamilyView> provideFamilyViewProvider;

    private MembersInjector<AddFamilyPresenter> addFamilyPresenterMembersInjector;

    private Provider<AddFamilyPresenter> addFamilyPresenterProvider;

    private MembersInjector<AddFamilyMemberActivity> addFamilyMemberActivityMembersInjector;

    private MembersInjector<AddFamilyDetailsActivity> addFamilyDetailsActivityMembersInjector;

    private MembersInjector<SelectFamilyMemberActivity> selectFamilyMemberActivityMembersInjector;

    private MembersInjector<RegHisActivity> regHisActivityMembersInjector;






    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    /**
     * Wrapped in DoubleCheck, so activity(), the BmpUtil provider and BaseFragment injection all
     * receive the same Activity from the ActivityModule.
     */
    private Provider<Activity> provideActivityProvider;

    private Provider<BmpUtil> provideBmpUtilProvider;

    private Provider<Toast> provideToastProvider;

    private Provider<TasksRepository> provideTasksRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no FastScrollListener of its own between
     * calls.
     */
    private Provider<FastScrollListener> fastScrollListenerProvider;


    /**
     * Delegates to the AppComponent on each get(). Whether the ActivityMgt is shared is decided by
     * the AppComponent, not here.
     */
    private Provider<ActivityMgt> activityMgtProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<UserMgt> userMgtProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AccountContract.LoginLockSetView> provideLoginLockSetViewProvider;

    private MembersInjector<LoginLockSetPresenter> loginLockSetPresenterMembersInjector;

    private Provider<LoginLockSetPresenter> loginLockSetPresenterProvider;

    private MembersInjector<LoginLockSetActivity> loginLockSetActivityMembersInjector;

    private Provider<AccountContract.LoginLockVerifyView> provideLoginLockVerifyViewProvider;

    private MembersInjector<LoginLockVerifyPresenter> loginLockVerifyPresenterMembersInjector;

    private Provider<LoginLockVerifyPresenter> loginLockVerifyPresenterProvider;

    private MembersInjector<LoginLockVerifyActivity> loginLockVerifyActivityMembersInjector;

    /**
     * The root of the Toast chain; it must be assigned before provideToastProvider, which captures
     * it.
     */
    private Provider<Context> contextProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked or defaulted
     * every input. The assert is evaluated only when assertions are enabled.
     */
    private DaggerAccountComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment captures fields assigned above it, so the order is load-bearing. For
     * example, moving the Toast provider above contextProvider would pass null into
     * ActivityModule_ProvideToastFactory.create.
     */
    private void initialize(final Builder builder) {

        // Adapts AppComponent.context() to a Provider. The component reference is captured once,
        // and a null result throws NullPointerException with this message instead of reaching the
        // Toast factory.
        this.contextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // DoubleCheck runs the module's Toast factory on the first get() and caches the result.
        // Two calls to toast() therefore return the same Toast, and every injected activity shares
        // it too.
        this.provideToastProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

        // Same adapter pattern as contextProvider. A null ActivityMgt from the AppComponent fails
        // here, at get() time, rather than at build time.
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

        // Cached for the component's lifetime. The BmpUtil provider below depends on it, so it
        // must come first.
        this.provideActivityProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideActivityFactory.create(builder.activityModule));

        // The BmpUtil factory receives the Activity provider itself, not an Activity, so it can
        // take the cached Activity when it runs.
        this.provideBmpUtilProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideBmpUtilFactory.create(
                                builder.activityModule, provideActivityProvider));

        // Combines the three base providers. inject(BaseActivity) sets only these base members.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        provideToastProvider, activityMgtProvider, provideBmpUtilProvider);

        // Fragments receive only the Activity and Toast providers. They do not get ActivityMgt or
        // BmpUtil.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

        // The ActivityModule factory takes no other provider. Caching means every presenter and
        // activity below shares one TasksRepository.
        this.provideTasksRepositoryProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

        // The no-op members injector means FastScrollListener gets nothing after construction. Its
        // factory only receives the BmpUtil provider.
        this.fastScrollListenerProvider =
                FastScrollListener_Factory.create(
                        MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);

        // Not cached here. Each presenter or activity that asks for a UserMgt goes back to
        // appComponent.userMgt(), and a null result throws NullPointerException.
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

        // Same adapter as userMgtProvider. Every presenter factory below reads Retrofit through
        // this provider.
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

        // Not wrapped in DoubleCheck, and it is passed to every activity injector below. Each
        // injection therefore makes its own get() call on AccountPresenter_Factory.
        this.accountPresenterProvider =
                AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

        // Screen views come from the AccountModule and are cached. If build() defaulted the
        // module, these are whatever a fresh AccountModule provides.
        this.provideLoginPhoneViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginPhoneViewFactory.create(builder.accountModule));

        // Must exist before the presenter factory below, which takes it as its first argument to
        // fill the presenter's members after construction.
        this.loginPhonePresenterMembersInjector =
                LoginPhonePresenter_MembersInjector.create(provideLoginPhoneViewProvider);

        // The presenter receives Retrofit and the cached TasksRepository. The view reaches it
        // through the members injector, not the constructor.
        this.loginPhonePresenterProvider =
                LoginPhonePresenter_Factory.create(
                        loginPhonePresenterMembersInjector, retrofitProvider, provideTasksRepositoryProvider);

        // Each LoginPhoneActivity injection takes the three base providers plus the account
        // presenter and login-phone presenter providers.
        this.loginPhoneActivityMembersInjector =
                LoginPhoneActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        loginPhonePresenterProvider);

        // The lock-verify chain follows the same view-then-injector-then-factory order as the
        // login-phone chain.
        this.provideLoginLockVerifyViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginLockVerifyViewFactory.create(builder.accountModule));

        this.loginLockVerifyPresenterMembersInjector =
                LoginLockVerifyPresenter_MembersInjector.create(provideLoginLockVerifyViewProvider);

        // Unlike the login-phone presenter, this one also receives the UserMgt provider.
        this.loginLockVerifyPresenterProvider =
                LoginLockVerifyPresenter_Factory.create(
                        loginLockVerifyPresenterMembersInjector,
                        retrofitProvider,
                        provideTasksRepositoryProvider,
                        userMgtProvider);

        // This injector follows the LoginPhoneActivity pattern, with the lock-verify presenter in
        // place of the login-phone presenter.
        this.loginLockVerifyActivityMembersInjector =
                LoginLockVerifyActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        loginLockVerifyPresenterProvider);

        // The lock-set view is cached. The lock-set presenter injector below depends on it, so it
        // is assigned first.
        this.provideLoginLockSetViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginLockSetViewFactory.create(builder.accountModule));

        this.loginLockSetPresenterMembersInjector =
                LoginLockSetPresenter_MembersInjector.create(provideLoginLockSetViewProvider);

        // Built from the same inputs as the lock-verify presenter, but uses its own view via its
        // own members injector.
        this.loginLockSetPresenterProvider =
                LoginLockSetPresenter_Factory.create(
                        loginLockSetPresenterMembersInjector,
                        retrofitProvider,
                        provideTasksRepositoryProvider,
                        userMgtProvider);

        // This is the same five-provider shape as the other login screens, with the lock-set
        // presenter last.
        this.loginLockSetActivityMembersInjector =
                LoginLockSetActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        loginLockSetPresenterProvider);

        // This screen has no screen-specific presenter. It receives the TasksRepository provider
        // in that slot instead.
        this.loginIdVerifyActivityMembersInjector =
                LoginIdVerifyActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        provideTasksRepositoryProvider);

        // The password-reset and phone-reset screens take identical dependencies: the base
        // providers, the account presenter, Retrofit and the TasksRepository.
        this.pwdResetActivityMembersInjector =
                PwdResetActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        retrofitProvider,
                        provideTasksRepositoryProvider);

        this.phoneResetActivityMembersInjector =
                PhoneResetActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        provideBmpUtilProvider,
                        accountPresenterProvider,
                        retrofitProvider,
                        provideTasksRepositoryProvider);

        // This view is cached once and shared by every LoginPresenter the factory below produces.
        this.provideLoginStatusViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideLoginStatusViewFactory.create(builder.accountModule));

        this.loginPresenterMembersInjector =
                LoginPresenter_MembersInjector.create(provideLoginStatusViewProvider);

        // Unlike the other presenter factories, this one receives UserMgt before the repository
        // and Retrofit. The argument order must match LoginPresenter_Factory.create.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        loginPresenterMembersInjector, userMgtProvider, provideTasksRepositoryProvider, retrofitProvider);

        // The bmpUtil provider is not passed here. Only Toast and ActivityMgt are carried over
        // from the base set.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        accountPresenterProvider,
                        loginPresenterProvider);

        // Uses the same providers as LoginActivity. Both screens therefore get LoginPresenters
        // wired to the one cached LoginStatusView.
        this.registerActivityMembersInjector =
                RegisterActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        accountPresenterProvider,
                        loginPresenterProvider);

        // This view is shared, through the AddFamilyPresenter injector, by all four activities
        // wired below.
        this.provideFamilyViewProvider =
                DoubleCheck.provider(
                        AccountModule_ProvideFamilyViewFactory.create(builder.accountModule));

        this.addFamilyPresenterMembersInjector =
                AddFamilyPresenter_MembersInjector.create(provideFamilyViewProvider);

        // This factory is not cached. Each activity injection calls its get() separately, but the
        // presenters all see the same cached FamilyView.
        this.addFamilyPresenterProvider =
                AddFamilyPresenter_Factory.create(
                        addFamilyPresenterMembersInjector,
                        userMgtProvider,
                        provideTasksRepositoryProvider,
                        retrofitProvider);

        // Adding a family member uses the family presenter, not a login presenter.
        this.addFamilyMemberActivityMembersInjector =
                AddFamilyMemberActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        accountPresenterProvider,
                        addFamilyPresenterProvider);

        this.addFamilyDetailsActivityMembersInjector =
                AddFamilyDetailsActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        accountPresenterProvider,
                        addFamilyPresenterProvider);

        // The registration-history screen is wired exactly like the family screens, using the same
        // AddFamilyPresenter provider.
        this.regHisActivityMembersInjector =
                RegHisActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        accountPresenterProvider,
                        addFamilyPresenterProvider);

        this.selectFamilyMemberActivityMembersInjector =
                SelectFamilyMemberActivity_MembersInjector.create(
                        provideToastProvider,
                        activityMgtProvider,
                        accountPresenterProvider,
                        addFamilyPresenterProvider);
    }

    /**
     * Java picks the inject overload from the argument's static type. A LoginActivity passed as a
     * BaseActivity reference therefore gets only the base members.
     */
    @Override
    public void inject(BaseActivity activity) {
        baseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills only the Activity- and Toast-backed members that BaseFragment_MembersInjector was
     * given.
     */
    @Override
    public void inject(BaseFragment fragment) {
        baseFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Returns the cached Activity, so repeated calls give the same instance.
     */
    @Override
    public Activity activity() {
        return provideActivityProvider.get();
    }

    /**
     * Returns the same cached Toast that injected activities hold.
     */
    @Override
    public Toast toast() {
        return provideToastProvider.get();
    }

    @Override
    public TasksRepository tasksRepository() {
        return provideTasksRepositoryProvider.get();
    }

    /**
     * There is no caching at this level, so each call reaches FastScrollListener_Factory.
     */
    @Override
    public FastScrollListener fastScrollListener() {
        return fastScrollListenerProvider.get();
    }

    @Override
    public BmpUtil bmpUtil() {
        return provideBmpUtilProvider.get();
    }

    /**
     * Delegates to the injector that was assembled from the login-phone providers in initialize().
     */
    @Override
    public void inject(LoginPhoneActivity loginPhoneActivity) {
        loginPhoneActivityMembersInjector.injectMembers(loginPhoneActivity);
    }

    @Override
    public void inject(LoginLockVerifyActivity loginLockVerifyActivity) {
        loginLockVerifyActivityMembersInjector.injectMembers(loginLockVerifyActivity);
    }

    @Override
    public void inject(LoginLockSetActivity loginLockSetActivity) {
        loginLockSetActivityMembersInjector.injectMembers(loginLockSetActivity);
    }

    /**
     * The injector used here supplies the TasksRepository rather than a screen presenter.
     */
    @Override
    public void inject(LoginIdVerifyActivity loginIdVerifyActivity) {
        loginIdVerifyActivityMembersInjector.injectMembers(loginIdVerifyActivity);
    }

    @Override
    public void inject(PwdResetActivity pwdResetActivity) {
        pwdResetActivityMembersInjector.injectMembers(pwdResetActivity);
    }

    @Override
    public void inject(PhoneResetActivity phoneResetActivity) {
        phoneResetActivityMembersInjector.injectMembers(phoneResetActivity);
    }

    /**
     * LoginActivity's injector was built without the BmpUtil provider.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        registerActivityMembersInjector.injectMembers(registerActivity);
    }

    @Override
    public void inject(AddFamilyMemberActivity addFamilyMemberActivity) {
        addFamilyMemberActivityMembersInjector.injectMembers(addFamilyMemberActivity);
    }

    @Override
    public void inject(AddFamilyDetailsActivity addFamilyDetailsActivity) {
        addFamilyDetailsActivityMembersInjector.injectMembers(addFamilyDetailsActivity);
    }

    @Override
    public void inject(SelectFamilyMemberActivity selectFamilyMemberActivity) {
        selectFamilyMemberActivityMembersInjector.injectMembers(selectFamilyMemberActivity);
    }

    /**
     * The registration-history screen receives the AddFamilyPresenter provider, the same as the
     * three family screens above it.
     */
    @Override
    public void inject(RegHisActivity regHisActivity) {
        regHisActivityMembersInjector.injectMembers(regHisActivity);
    }






    /**
     * Returns the view held in the DoubleCheck cache, the same one the LoginPhonePresenter
     * injector uses.
     */
    @Override
    public AccountContract.LoginPhoneView loginPhoneView() {
        return provideLoginPhoneViewProvider.get();
    }

    @Override
    public AccountContract.LoginLockVerifyView loginLockVerifyView() {
        return provideLoginLockVerifyViewProvider.get();
    }

    @Override
    public AccountContract.LoginLockSetView loginLockSetView() {
        return provideLoginLockSetViewProvider.get();
    }

    /**
     * Returns the same cached view that every LoginPresenter built here is wired to.
     */
    @Override
    public AccountContract.LoginStatusView loginStatusView() {
        return provideLoginStatusViewProvider.get();
    }


    /**
     * Each call goes to AccountPresenter_Factory, because this provider is not cached in the
     * component.
     */
    @Override
    public AccountPresenter accountPresenter() {
        return accountPresenterProvider.get();
    }


    /**
     * Collects the three inputs. Setters reject null immediately, and build() checks which inputs
     * are required.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AccountModule accountModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * ActivityModule and AppComponent are required, but AccountModule falls back to a new
         * default instance. For example, builder().activityModule(m).appComponent(c).build()
         * succeeds, while leaving out appComponent throws IllegalStateException naming
         * AppComponent's canonical class name.
         */
        public AccountComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountComponent(this);
        }

        /**
         * Passing null throws NullPointerException at this call, not in build(). Calling the
         * setter again replaces the earlier module, and it returns this for chaining.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Optional. If this setter is never called, build() supplies new AccountModule(); a null
         * argument still throws here.
         */
        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        /**
         * Required. Every Context, ActivityMgt, UserMgt and Retrofit in this graph is read from
         * this component on each get().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
