/*
 * Builds the object graph for the patient screens. It combines per-activity objects made by
 * ActivityModule with application-wide objects read from an AppComponent, and uses them to fill
 * the injected fields of four patient activities, BaseActivity and BaseFragment. A Builder
 * collects both sources, build() checks them, and the private constructor wires every provider
 * once in initialize. The inject methods then hand each target to its matching members injector,
 * and the accessor methods return single objects straight from the providers. Providers wrapped in
 * DoubleCheck give one shared instance per component object, so each component an activity builds
 * has its own copies.
 */
package com.dalvidex.ehealth_yz.ui.patient.di;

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
import com.dalvidex.ehealth_yz.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.CardInfoActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientAddActivity_MembersInjector;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientDetailActivity;
import com.dalvidex.ehealth_yz.ui.patient.v.PatientDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerPatientComponent implements PatientComponent {
  /**
   * Providers left without DoubleCheck ask their source again on every get(). The
   * DoubleCheck-wrapped ones (toast, activity, bmpUtil, tasks repository) keep their first result
   * for the life of this component.
   */
  private Provider<Context> contextProvider;

  private Provider<Toast> provideToastProvider;

  private Provider<ActivityMgt> activityMgtProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<BmpUtil> provideBmpUtilProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private MembersInjector<PatientActivity> patientActivityMembersInjector;

  private MembersInjector<PatientAddActivity> patientAddActivityMembersInjector;

  private MembersInjector<PatientDetailActivity> patientDetailActivityMembersInjector;

  private MembersInjector<CardInfoActivity> cardInfoActivityMembersInjector;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent, so initialize can read both builder fields without further checks.
   */
  private DaggerPatientComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order. Each provider is read as an argument at the moment a
   * later provider or injector is created, so it must already be assigned. For example, moving
   * provideBmpUtilProvider above provideActivityProvider would pass null into the bmpUtil factory.
   */
  private void initialize(final Builder builder) {
    // Adapts AppComponent.context() to a Provider. The AppComponent reference is copied from the
    // builder when this factory is created. checkNotNull turns a null result into a
    // NullPointerException carrying the given message.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first Toast built from the module and the context, so toast() and
    // every injected Toast share it within this component.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));
    // Like contextProvider, this forwards to AppComponent on each get() and applies no caching
    // here.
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
    // The activity comes from the module alone and takes no other provider. It is cached, so
    // bmpUtil and BaseFragment injection see the same Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // BmpUtil depends on the cached activity, which is why provideActivityProvider is assigned
    // first.
    this.provideBmpUtilProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBmpUtilFactory.create(
                builder.activityModule, provideActivityProvider));
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideToastProvider, activityMgtProvider, provideBmpUtilProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);
    // One TasksRepository per component: CardInfoActivity registers request subscriptions in it
    // and later disposes of them through this same instance.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));
    // FastScrollListener gets a no-op members injector, so only its constructor argument, the
    // bmpUtil, is supplied. No caching is applied to it here.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(
            MembersInjectors.<FastScrollListener>noOp(), provideBmpUtilProvider);
    // userMgt and retrofit are forwarded from AppComponent, and both must exist before
    // accountPresenterProvider is created below.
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
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so this component keeps no single AccountPresenter of its own;
    // every injection and accessor call goes through the factory's get().
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);
    // The four patient activity injectors take the same six providers in the same order: the base
    // activity objects first, then the presenter, Retrofit and the tasks repository.
    this.patientActivityMembersInjector =
        PatientActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
    this.patientAddActivityMembersInjector =
        PatientAddActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
    this.patientDetailActivityMembersInjector =
        PatientDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
    this.cardInfoActivityMembersInjector =
        CardInfoActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            provideBmpUtilProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
  }

  /**
   * Fills only the three fields BaseActivity's injector handles. A patient activity passed with
   * static type BaseActivity would get none of its own injected fields.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the cached activity from the module, so repeated calls return the same object.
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
    // No caching is applied to this provider here, unlike bmpUtil().
    return fastScrollListenerProvider.get();
  }

  @Override
  public BmpUtil bmpUtil() {
    return provideBmpUtilProvider.get();
  }

  @Override
  public void inject(PatientActivity patientActivity) {
    patientActivityMembersInjector.injectMembers(patientActivity);
  }

  @Override
  public void inject(PatientAddActivity patientAddActivity) {
    patientAddActivityMembersInjector.injectMembers(patientAddActivity);
  }

  @Override
  public void inject(PatientDetailActivity patientDetailActivity) {
    patientDetailActivityMembersInjector.injectMembers(patientDetailActivity);
  }

  @Override
  public void inject(CardInfoActivity cardInfoActivity) {
    cardInfoActivityMembersInjector.injectMembers(cardInfoActivity);
  }

  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, and build() rejects an
   * input that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking activityModule before
     * appComponent. For example, with neither set, the message names ActivityModule.
     */
    public PatientComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatientComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here rather than in build(). Returns this for chaining.
     */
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
