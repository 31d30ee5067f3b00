/*
 * Builds the object graph for the registration screens from an AppComponent, an ActivityModule and
 * a RegisterModule, using Dagger's Provider and MembersInjector types. Builder.build checks the
 * parts it was given and calls the private constructor, which wires every provider once in
 * initialize. After that, each inject method hands a screen to its members injector, and each
 * accessor calls get() on one provider. Objects that come from the AppComponent are fetched
 * through it again on every get(). Providers wrapped in DoubleCheck hand out one instance for the
 * life of this component.
 */
package com.dalvidex.ehealth.yz.ui.register.di;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseActivity;
import com.dalvidex.ehealth.lib.base.BaseActivity_MembersInjector;
import com.dalvidex.ehealth.lib.base.BaseFragment;
import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.config.SpHelper;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideActivityFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideTasksRepositoryFactory;
import com.dalvidex.ehealth.lib.di.activity.ActivityModule_ProvideToastFactory;
import com.dalvidex.ehealth.lib.di.app.AppComponent;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.HosMgt;
import com.dalvidex.ehealth.lib.mgt.HosParamMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.RxBus;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg;
import com.dalvidex.ehealth.yz.config.WebUrlsCfg_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.dalvidex.ehealth.yz.ui.register.p.DepSelectPresenter;
import com.dalvidex.ehealth.yz.ui.register.p.DepSelectPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.register.p.DepSelectPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.DocSelectPresenter;
import com.dalvidex.ehealth.yz.ui.register.p.DocSelectPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.register.p.DocSelectPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter;
import com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.register.p.HosSelectPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter;
import com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.register.p.RegConfirmPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth.yz.ui.register.v.DepSelectActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth.yz.ui.register.v.DocSelectActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth.yz.ui.register.v.HosSelectActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth.yz.ui.register.v.RegConfirmActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every provider and injector field is set once in initialize and never reassigned, so repeated
 * inject calls on one component reuse the same cached Toast, Activity, TasksRepository and view
 * instances.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private MembersInjector<HosSelectActivity> hosSelectActivityMembersInjector;

  private MembersInjector<HosSelectPresenter> hosSelectPresenterMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no HosSelectPresenter between calls; only
   * hosSelectActivityMembersInjector uses it.
   */
  private Provider<HosSelectPresenter> hosSelectPresenterProvider;

  private MembersInjector<DepSelectActivity> depSelectActivityMembersInjector;

  private MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector;

  private Provider<DepSelectPresenter> depSelectPresenterProvider;

  private MembersInjector<DocSelectActivity> docSelectActivityMembersInjector;

  private MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector;

  private Provider<DocSelectPresenter> docSelectPresenterProvider;

  private MembersInjector<RegConfirmActivity> regConfirmActivityMembersInjector;

  private MembersInjector<RegConfirmPresenter> regConfirmPresenterMembersInjector;

  private Provider<RegConfirmPresenter> regConfirmPresenterProvider;

  /**
   * Feeds only the Toast factory and reads AppComponent.context() again on every get().
   */
  private Provider<Context> contextProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Scoped: the view is read from the module once and then reused. If the module holds no
   * HosSelectView, the first get() throws and each later get() tries again.
   */
  private Provider<RegisterContract.HosSelectView> provideHosSelectViewProvider;

  private Provider<SpHelper> spHelperProvider;

  private Provider<HspsDataSource> hspsDataSourceProvider;

  private Provider<HosMgt> hosMgtProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RegisterContract.DepSelectView> provideDepSelectViewProvider;

  private Provider<RegisterContract.DocSelectView> provideDocSelectViewProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<WebUrlsCfg> webUrlsCfgProvider;

  private Provider<RegisterContract.RegConfirmView> provideRegConfirmViewProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  /**
   * Used only by fastScrollListener() and not scoped, so no instance is kept here.
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * activityModule and appComponent are set; the assert is a second check that runs only when
   * assertions are enabled.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set activityModule and appComponent, and normally registerModule with the screen's view,
   * before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order, because each create call captures the provider objects it
   * is given at that moment; a provider must be assigned before any line that passes it on, or the
   * consumer would hold null. For example, provideToastProvider needs contextProvider, and
   * hosSelectPresenterProvider needs its members injector and the seven providers assigned above
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts AppComponent.context() to a Provider; the AppComponent reference is copied when this
    // object is created, and a null result becomes a NullPointerException carrying the given
    // message.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the Toast a single instance for this component, shared by the BaseActivity
    // and BaseFragment injectors, the four screen injectors and toast().
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    // Same AppComponent adapter pattern as contextProvider; every screen injector receives this
    // provider as well.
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
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);
    // The Activity comes from ActivityModule and is cached, so BaseFragment injection and
    // activity() both get the same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // UserMgt and Retrofit must be assigned here, before AccountPresenter and the screen
    // presenters that take them.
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
    // Not scoped, so each of the four screen injectors asks this factory for its own
    // AccountPresenter rather than sharing one held here.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    // Views come from the builder's RegisterModule. DoubleCheck delays the module call to the
    // first get(), so a missing view fails only when something first asks for it, such as
    // hosSelectView() or the HosSelect presenter's members injector.
    this.provideHosSelectViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideHosSelectViewFactory.create(builder.module));
    // Injects the cached view into HosSelectPresenter members and is passed to the presenter
    // factory below, so it must be assigned first.
    this.hosSelectPresenterMembersInjector =
        HosSelectPresenter_MembersInjector.create(provideHosSelectViewProvider);
    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.spHelper(), "Cannot return null from a non-@Nullable component method");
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
    this.hosMgtProvider =
        new Factory<HosMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.rxBusProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Cached per component, so all four presenters and tasksRepository() share one repository
    // instance.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    this.hosParamMgtProvider =
        new Factory<HosParamMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosParamMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosParamMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not scoped, so this component caches no presenter; HosSelectActivity's injector calls this
    // factory when it injects.
    this.hosSelectPresenterProvider =
        HosSelectPresenter_Factory.create(
            hosSelectPresenterMembersInjector,
            provideTasksRepositoryProvider,
            spHelperProvider,
            hspsDataSourceProvider,
            hosMgtProvider,
            rxBusProvider,
            hosParamMgtProvider,
            retrofitProvider);
    // The noOp injector means no field injection is done on WebUrlsCfg; it is built from
    // HspsDataSource and only HosSelectActivity receives it.
    this.webUrlsCfgProvider =
        WebUrlsCfg_Factory.create(
            MembersInjectors.<WebUrlsCfg>noOp(), hspsDataSourceProvider);
    // HosSelectActivity is the only screen that also gets SpHelper and WebUrlsCfg; the other three
    // screens get Toast, ActivityMgt, AccountPresenter and their own presenter.
    this.hosSelectActivityMembersInjector =
        HosSelectActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            hosSelectPresenterProvider,
            spHelperProvider,
            webUrlsCfgProvider);
    // Same chain as HosSelect: a cached view, a presenter members injector that uses it, then an
    // unscoped presenter factory, here fed by Retrofit and the repository.
    this.provideDepSelectViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideDepSelectViewFactory.create(builder.module));
    this.depSelectPresenterMembersInjector =
        DepSelectPresenter_MembersInjector.create(provideDepSelectViewProvider);
    this.depSelectPresenterProvider =
        DepSelectPresenter_Factory.create(
            depSelectPresenterMembersInjector, retrofitProvider, provideTasksRepositoryProvider);
    this.depSelectActivityMembersInjector =
        DepSelectActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            depSelectPresenterProvider);
    // Same chain again; the DocSelect presenter also takes UserMgt and HosParamMgt.
    this.provideDocSelectViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideDocSelectViewFactory.create(builder.module));
    this.docSelectPresenterMembersInjector =
        DocSelectPresenter_MembersInjector.create(provideDocSelectViewProvider);
    this.docSelectPresenterProvider =
        DocSelectPresenter_Factory.create(
            docSelectPresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            userMgtProvider,
            hosParamMgtProvider);
    this.docSelectActivityMembersInjector =
        DocSelectActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            docSelectPresenterProvider);
    // Same chain; the RegConfirm presenter takes HosParamMgt and UserMgt in that order, the
    // reverse of DocSelect.
    this.provideRegConfirmViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegConfirmViewFactory.create(builder.module));
    this.regConfirmPresenterMembersInjector =
        RegConfirmPresenter_MembersInjector.create(provideRegConfirmViewProvider);
    this.regConfirmPresenterProvider =
        RegConfirmPresenter_Factory.create(
            regConfirmPresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            hosParamMgtProvider,
            userMgtProvider);
    this.regConfirmActivityMembersInjector =
        RegConfirmActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            regConfirmPresenterProvider);
    // Depends on no other provider, so its place in initialize does not matter.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());
  }

  /**
   * Uses only the Toast and ActivityMgt providers, so none of the screen-specific fields are
   * filled by this call.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Gives the fragment the cached Activity and Toast of this component.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the same Activity on every call for one component.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Toast toast() {
    return provideToastProvider.get();
  }

  /**
   * Returns the one repository also handed to the presenters.
   */
  @Override
  public TasksRepository tasksRepository() {
    return provideTasksRepositoryProvider.get();
  }

  /**
   * Calls the unscoped factory, so nothing is cached by this component.
   */
  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  /**
   * Pulls the presenter, AccountPresenter and WebUrlsCfg from providers this component does not
   * cache, along with the cached Toast and the SpHelper and ActivityMgt from the AppComponent.
   */
  @Override
  public void inject(HosSelectActivity hosSelectActivity) {
    hosSelectActivityMembersInjector.injectMembers(hosSelectActivity);
  }

  @Override
  public void inject(DepSelectActivity depSelectActivity) {
    depSelectActivityMembersInjector.injectMembers(depSelectActivity);
  }

  @Override
  public void inject(DocSelectActivity docSelectActivity) {
    docSelectActivityMembersInjector.injectMembers(docSelectActivity);
  }

  @Override
  public void inject(RegConfirmActivity regConfirmActivity) {
    regConfirmActivityMembersInjector.injectMembers(regConfirmActivity);
  }

  /**
   * Throws a NullPointerException if the RegisterModule was not built with a DocSelectView; after
   * one successful call the same view is returned.
   */
  @Override
  public RegisterContract.DocSelectView docSelectView() {
    return provideDocSelectViewProvider.get();
  }

  /**
   * Fails the same way when the module holds no HosSelectView.
   */
  @Override
  public RegisterContract.HosSelectView hosSelectView() {
    return provideHosSelectViewProvider.get();
  }

  @Override
  public RegisterContract.DepSelectView depSelectView() {
    return provideDepSelectViewProvider.get();
  }

  @Override
  public RegisterContract.RegConfirmView regConfirmView() {
    return provideRegConfirmViewProvider.get();
  }

  /**
   * Collects the two required parts and the optional RegisterModule. Each setter rejects null with
   * a NullPointerException, and a later call replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private RegisterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling build() after only appComponent(...) throws IllegalStateException naming
     * ActivityModule, because that check comes first. With both required parts set but no
     * registerModule, a new RegisterModule() is used, whose views are all null, so any later
     * request for a view throws.
     */
    public RegisterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        this.module = new RegisterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.module = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
