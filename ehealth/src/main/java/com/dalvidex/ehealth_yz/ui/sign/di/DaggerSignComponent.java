/*
 * Wires the sign screen's object graph. The Builder gathers an ActivityModule, a SignModule and an
 * AppComponent, and initialize creates every provider and members injector once. It runs in
 * dependency order, so each later field can take earlier ones as arguments. Bindings taken from
 * AppComponent go through small Factory wrappers that reject null results. Module bindings wrapped
 * in DoubleCheck are cached for the life of this component, while the presenter and
 * FastScrollListener providers go back to their factories on each request. The inject and accessor
 * methods only delegate to these fields.
 */
package com.dalvidex.ehealth_yz.ui.sign.di;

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
import com.dalvidex.ehealth_yz.ui.sign.SignContract;
import com.dalvidex.ehealth_yz.ui.sign.p.SignPresenter;
import com.dalvidex.ehealth_yz.ui.sign.p.SignPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.sign.p.SignPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.sign.v.SignDocActivity;
import com.dalvidex.ehealth_yz.ui.sign.v.SignDocActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSignComponent implements SignComponent {
  /**
   * Calls AppComponent.context() on every get; no caching happens in this component.
   */
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<Retrofit> retrofitProvider;

  private MembersInjector<PackageListFragment> packageListFragmentMembersInjector;

  private Provider<UserMgt> userMgtProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<PackageMineFragment> packageMineFragmentMembersInjector;

  private Provider<SignContract.SignView> provideSignViewProvider;

  private MembersInjector<SignPresenter> signPresenterMembersInjector;

  private Provider<SignPresenter> signPresenterProvider;

  private MembersInjector<SignDocActivity> signDocActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that all three inputs are set.
   */
  private DaggerSignComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a field must be assigned before a later create call reads it, for example
   * provideActivityProvider before provideBmpUtilProvider and baseFragmentMembersInjector, or a
   * null provider is passed on.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // Copies builder.appComponent when the wrapper is made, so later changes to the Builder
          // do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // If AppComponent returns null, checkNotNull throws a NullPointerException with this
            // message instead of passing the null into injected objects.
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck calls the module factory on the first get and then returns that same Toast for
    // this component's lifetime, which matches the @PerActivity scope.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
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
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));
    // Any activity injected as BaseActivity receives the cached toast and bitmap util, plus the
    // ActivityMgt read from AppComponent.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // This single cached repository goes to both package fragments and to SignPresenter, so the
    // presenter's detachView calls disposeByLifecycle on the instance the fragments share.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // The no-op injector means FastScrollListener gets nothing beyond its constructor arguments.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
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
    this.packageListFragmentMembersInjector =
        PackageListFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so the accessor and each injection target ask
    // AccountPresenter_Factory separately.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    this.packageMineFragmentMembersInjector =
        PackageMineFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);
    // Supplies the view passed to the SignModule constructor, cached once per component.
    this.provideSignViewProvider =
        DoubleCheck.provider(SignModule_ProvideSignViewFactory.create(builder.signModule));
    this.signPresenterMembersInjector =
        SignPresenter_MembersInjector.create(provideSignViewProvider);
    // Chains the members injector into the factory, so every SignPresenter this component creates
    // is already attached to the cached SignView.
    this.signPresenterProvider =
        SignPresenter_Factory.create(
            signPresenterMembersInjector, userMgtProvider, provideTasksRepositoryProvider);
    // SignDocActivity gets the base activity bindings plus both presenter providers.
    this.signDocActivityMembersInjector =
        SignDocActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            signPresenterProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Only BaseActivity's own fields are filled here; subclasses that need more have their own
    // inject overloads.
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
  public void inject(PackageListFragment packageListFragment) {
    packageListFragmentMembersInjector.injectMembers(packageListFragment);
  }

  @Override
  public void inject(PackageMineFragment packageMineFragment) {
    packageMineFragmentMembersInjector.injectMembers(packageMineFragment);
  }

  @Override
  public void inject(SignDocActivity signDocActivity) {
    // Fills the base activity fields along with the account and sign presenters in a single call.
    signDocActivityMembersInjector.injectMembers(signDocActivity);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  @Override
  public SignContract.SignView signView() {
    return provideSignViewProvider.get();
  }

  /**
   * All three inputs are required. The setters reject null at once, and build rejects any setter
   * that was never called.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SignModule signModule;

    private AppComponent appComponent;

    private Builder() {}

    public SignComponent build() {
      // Example: builder().activityModule(a).appComponent(c).build() with no signModule throws an
      // IllegalStateException whose message ends in "SignModule must be set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (signModule == null) {
        throw new IllegalStateException(SignModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws a NullPointerException right away, so a null never reaches build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder signModule(SignModule signModule) {
      this.signModule = Preconditions.checkNotNull(signModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
