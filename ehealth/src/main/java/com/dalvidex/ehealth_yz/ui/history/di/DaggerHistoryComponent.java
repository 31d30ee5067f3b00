/*
 * Builds the object graph for the registration-history screens from an ActivityModule, a
 * HistoryModule and a parent AppComponent, then fills the injected fields of the two fragments,
 * the detail activity and the base classes. The Builder checks its inputs, and the constructor
 * wires every provider once in initialize. After that, each inject or accessor call only reads
 * from those providers. Providers wrapped in DoubleCheck keep one instance per component, so the
 * toast, activity, bitmap helper, task repository, views and type are shared by everything
 * injected here. The rest build a new object, or ask AppComponent again, on each request.
 */
package com.dalvidex.ehealth_yz.ui.history.di;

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
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.BmpUtil;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth_lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.history.HistoryContract;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.history.p.RegBizPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.history.p.RegListPresenter_MembersInjector;
import com.dalvidex.ehealth_yz.ui.history.p.RegPresenter;
import com.dalvidex.ehealth_yz.ui.history.p.RegPresenter_Factory;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisDetailActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth_yz.ui.history.v.RegHisFragment_MembersInjector;
import com.dalvidex.ehealth_yz.ui.history.v.RegIngFragment;
import com.dalvidex.ehealth_yz.ui.history.v.RegIngFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHistoryComponent implements HistoryComponent {
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<HistoryContract.RegListView> provideRegListViewProvider;

  /**
   * Unscoped, so every request builds a new RegListPresenter; RegIngFragment and RegHisFragment
   * therefore never share one.
   */
  private Provider<RegListPresenter> regListPresenterProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<UserMgt> userMgtProvider;

  private Provider<String> provideTypeProvider;

  private Provider<SpHelper> spHelperProvider;

  private Provider<HosParamMgt> hosParamMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private MembersInjector<RegListPresenter> regListPresenterMembersInjector;

  private Provider<HistoryContract.RegBizView> provideRegBizViewProvider;

  /**
   * Also unscoped: the two fragments and RegHisDetailActivity each receive their own
   * RegBizPresenter.
   */
  private Provider<RegBizPresenter> regBizPresenterProvider;

  private MembersInjector<RegIngFragment> regIngFragmentMembersInjector;

  private MembersInjector<RegHisFragment> regHisFragmentMembersInjector;

  private MembersInjector<RegBizPresenter> regBizPresenterMembersInjector;

  private Provider<AccountPresenter> accountPresenterProvider;

  private Provider<RegPresenter> regPresenterProvider;

  private MembersInjector<RegHisDetailActivity> regHisDetailActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing ActivityModule or
   * AppComponent and supplied a default HistoryModule.
   */
  private DaggerHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call copies the current value of the provider fields it is given,
   * so every provider must be assigned above the first line that passes it on; moving
   * provideBmpUtilProvider below baseActivityMembersInjector, for example, would give that
   * injector null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // The parent component is read from the builder once, when this factory is created, and
          // kept for every later get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // Nothing is cached here: each get() asks AppComponent again, and a null answer raises
            // NullPointerException with this message instead of reaching an injected field.
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // One Toast per component, built from the context above and shared by the base classes and all
    // three history screens.
    this.provideToastProvider =
        DoubleCheck.provider(ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The Activity comes from ActivityModule and is cached, so the BmpUtil built next and every
    // injected screen see the same one.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.provideBmpUtilProvider =
        DoubleCheck.provider(ActivityModule_ProvideBmpUtilFactory.create(builder.activityModule, provideActivityProvider));
    // Fills BaseActivity's toast, ActivityMgt and BmpUtil; RegHisDetailActivity's injector is
    // given these same three providers first, ahead of its presenters.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // Cached, but a HistoryModule without a RegListView makes the first get() throw rather than
    // hand null to a presenter.
    this.provideRegListViewProvider =
        DoubleCheck.provider(HistoryModule_ProvideRegListViewFactory.create(builder.historyModule));
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // Unscoped, so each request gets a new listener; all of them share the cached BmpUtil, and the
    // no-op injector adds nothing after construction.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
    // Feeds the module's RegListView into each RegListPresenter by member injection, after its
    // constructor has run.
    this.regListPresenterMembersInjector =
        RegListPresenter_MembersInjector.create(provideRegListViewProvider);
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideTypeProvider =
        DoubleCheck.provider(HistoryModule_ProvideTypeFactory.create(builder.historyModule));
    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.spHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.hosParamMgtProvider =
        new Factory<HosParamMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HosParamMgt get() {
            return Preconditions.checkNotNull(
                appComponent.hosParamMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each get() constructs a presenter from these six providers and then applies the members
    // injector, so the RegListView binding is resolved for every new presenter.
    this.regListPresenterProvider =
        RegListPresenter_Factory.create(
            regListPresenterMembersInjector,
            retrofitProvider,
            provideTasksRepositoryProvider,
            userMgtProvider,
            provideTypeProvider,
            spHelperProvider,
            hosParamMgtProvider);
    this.provideRegBizViewProvider =
        DoubleCheck.provider(HistoryModule_ProvideRegBizViewFactory.create(builder.historyModule));
    // The same member-injection step for RegBizPresenter, supplying the module's RegBizView.
    this.regBizPresenterMembersInjector =
        RegBizPresenter_MembersInjector.create(provideRegBizViewProvider);
    this.regBizPresenterProvider =
        RegBizPresenter_Factory.create(
            regBizPresenterMembersInjector,
            userMgtProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
    // Both fragments take the same five providers in this order: activity, toast, list presenter,
    // business presenter, bitmap helper.
    this.regIngFragmentMembersInjector =
        RegIngFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            regListPresenterProvider,
            regBizPresenterProvider,
            provideBmpUtilProvider);
    this.regHisFragmentMembersInjector =
        RegHisFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            regListPresenterProvider,
            regBizPresenterProvider,
            provideBmpUtilProvider);
    // A new AccountPresenter per request, built from UserMgt and Retrofit; it is only handed to
    // RegHisDetailActivity.
    this.accountPresenterProvider = AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    // RegPresenter gets a no-op members injector, so it receives only UserMgt and HosParamMgt
    // through its constructor and no view from HistoryModule.
    this.regPresenterProvider =
        RegPresenter_Factory.create(
            MembersInjectors.<RegPresenter>noOp(), userMgtProvider, hosParamMgtProvider);
    // The detail activity receives the three BaseActivity providers plus AccountPresenter,
    // RegPresenter and RegBizPresenter, each newly built per injection.
    this.regHisDetailActivityMembersInjector =
        RegHisDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            regPresenterProvider,
            regBizPresenterProvider);
  }

  /**
   * Only BaseActivity's own fields are filled; a RegHisDetailActivity whose static type is
   * BaseActivity at the call site lands here and gets no presenters.
   */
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

  /**
   * Unlike the other accessors here, this one returns a fresh listener on every call.
   */
  @Override
  public FastScrollListener fastScrollListener() {
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(RegIngFragment regIngFragment) {
    regIngFragmentMembersInjector.injectMembers(regIngFragment);
  }

  @Override
  public void inject(RegHisFragment regHisFragment) {
    regHisFragmentMembersInjector.injectMembers(regHisFragment);
  }

  @Override
  public void inject(RegHisDetailActivity regHisDetailActivity) {
    regHisDetailActivityMembersInjector.injectMembers(regHisDetailActivity);
  }

  /**
   * Throws when the module came from the no-argument or RegBizView-only constructor, since those
   * leave the list view null.
   */
  @Override
  public HistoryContract.RegListView regListView() {
    return provideRegListViewProvider.get();
  }

  /**
   * Throws unless the module was built with the RegBizView-only or three-argument constructor.
   */
  @Override
  public HistoryContract.RegBizView regBizView() {
    return provideRegBizViewProvider.get();
  }

  /**
   * Needs a module built with one of the two constructors that take a type; otherwise the first
   * call throws.
   */
  @Override
  public String type() {
    return provideTypeProvider.get();
  }

  /**
   * Each setter rejects null immediately, so an input that is never set is only caught in build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private HistoryModule historyModule;

    private AppComponent appComponent;

    private Builder() {}

    @SuppressWarnings("deprecation")
    public HistoryComponent build() {
      // ActivityModule and AppComponent have no fallback; HistoryModule defaults to the
      // no-argument module, whose views and type are all null.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
