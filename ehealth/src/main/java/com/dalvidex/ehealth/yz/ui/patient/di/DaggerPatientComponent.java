/*
 * Builds and wires the object graph for the patient screens. A Builder collects an ActivityModule
 * and an AppComponent, and build() checks both before calling the constructor, which runs
 * initialize once to create every provider and members injector. Providers for app-wide objects
 * pass each get() on to the AppComponent. The Toast, Activity and TasksRepository providers are
 * wrapped in DoubleCheck, so one component hands out a single instance of each. The inject methods
 * copy provider results into an activity's or fragment's fields, and the accessor methods return
 * provider results directly.
 */
package com.dalvidex.ehealth.yz.ui.patient.di;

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
import com.dalvidex.ehealth.lib.mgt.ActivityMgt;
import com.dalvidex.ehealth.lib.mgt.UserMgt;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener;
import com.dalvidex.ehealth.lib.view.customlistener.FastScrollListener_Factory;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.CardInfoActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientAddActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientDetailActivity;
import com.dalvidex.ehealth.yz.ui.patient.v.PatientDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every provider field is assigned only in initialize. The constructor is private, so instances
 * come only from Builder.build(), and all fields are set before any method can run.
 */
@SuppressWarnings("unchecked")
public final class DaggerPatientComponent implements PatientComponent {
  private Provider<ActivityMgt> activityMgtProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Activity> provideActivityProvider;

  /**
   * Wrapped in DoubleCheck, so toast() and every injector that takes this provider share one Toast
   * per component. The Activity and TasksRepository providers are cached the same way.
   */
  private Provider<Toast> provideToastProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<Context> contextProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache it; what each get() returns is up
   * to FastScrollListener_Factory.
   */
  private Provider<FastScrollListener> fastScrollListenerProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<UserMgt> userMgtProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Not cached by this component, so accessor calls and injections each go back to
   * AccountPresenter_Factory.
   */
  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<PatientActivity> patientActivityMembersInjector;

  private MembersInjector<PatientAddActivity> patientAddActivityMembersInjector;

  private MembersInjector<PatientDetailActivity> patientDetailActivityMembersInjector;

  private MembersInjector<CardInfoActivity> cardInfoActivityMembersInjector;

  private DaggerPatientComponent(Builder builder) {
    // Only build() calls this constructor, passing its own builder, so builder is never null here;
    // the assert runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each factory or injector receives provider fields that must
   * already be set. contextProvider comes before the Toast factory, and provideToastProvider and
   * activityMgtProvider come before baseActivityMembersInjector; reordering them would pass null
   * into those create calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent;

          {
            assert builder != null;
            // Reads builder.appComponent once, when the anonymous factory is built, so later
            // setter calls on the same Builder do not reach this component.
            this.appComponent = builder.appComponent;
          }

          @Override
          public Context get() {
            // Each get() asks the AppComponent again. A null result throws NullPointerException
            // with this message instead of being injected, and the other AppComponent-backed
            // factories below do the same.
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Toast factory takes contextProvider, which is why that provider is created first.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent;

          {
            assert builder != null;
            this.appComponent = builder.appComponent;
          }

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // The no-op members injector means the factory sets no fields on a FastScrollListener after
    // constructing it.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());

    this.userMgtProvider =
        new Factory<UserMgt>() {
          private final AppComponent appComponent;

          {
            assert builder != null;
            this.appComponent = builder.appComponent;
          }

          @Override
          public UserMgt get() {
            return Preconditions.checkNotNull(
                appComponent.userMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent;

          {
            assert builder != null;
            this.appComponent = builder.appComponent;
          }

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both inputs are AppComponent-backed factories, so the presenter gets whatever UserMgt and
    // Retrofit the app graph returns at that moment.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    // All four activity injectors take the same five providers in the same order: Toast,
    // ActivityMgt, AccountPresenter, Retrofit, TasksRepository. Their create parameters must match
    // this order.
    this.patientActivityMembersInjector =
        PatientActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);

    this.patientAddActivityMembersInjector =
        PatientAddActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);

    this.patientDetailActivityMembersInjector =
        PatientDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);

    this.cardInfoActivityMembersInjector =
        CardInfoActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            retrofitProvider,
            provideTasksRepositoryProvider);
  }

  /**
   * Sets only the fields BaseActivity_MembersInjector handles, the Toast and the ActivityMgt.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Gives the fragment this component's cached Activity and Toast.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Returns the same Activity on every call, because its provider is cached.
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

  /**
   * Fills the base activity fields and then the patient activity's own fields through its
   * injector. The other three activity inject methods work the same way for their types.
   */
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

  /**
   * Unlike activity(), toast() and tasksRepository(), this accessor is not backed by a cached
   * provider.
   */
  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  /**
   * Collects the two required inputs. Its constructor is private, so callers get one only through
   * builder().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and ActivityModule is checked first; a missing one throws
     * IllegalStateException naming its class. Calling build() twice gives two separate components,
     * each with its own cached Toast, Activity and TasksRepository.
     */
    public PatientComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatientComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException at once, so build() sees null only when this
      // setter was never called; appComponent behaves the same way.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
