/*
 * Builds the per-activity object graph for the web screens from an AppComponent, an ActivityModule
 * and a WebModule, all three of which the Builder requires. initialize wires every provider and
 * member injector once, each after the providers it takes. App-level objects are read from the
 * AppComponent on every get, and DoubleCheck-wrapped bindings hold one instance per component.
 * Each inject method hands its target to the matching member injector, and the accessor methods
 * return the current value from their provider.
 */
package com.dalvidex.ehealth.yz.ui.web.di;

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
import com.dalvidex.ehealth.yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth.yz.ui.sign.v.PackageListFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth.yz.ui.sign.v.PackageMineFragment_MembersInjector;
import com.dalvidex.ehealth.yz.ui.web.WebContract;
import com.dalvidex.ehealth.yz.ui.web.p.CommonWebPresenter;
import com.dalvidex.ehealth.yz.ui.web.p.CommonWebPresenter_Factory;
import com.dalvidex.ehealth.yz.ui.web.p.CommonWebPresenter_MembersInjector;
import com.dalvidex.ehealth.yz.ui.web.v.CommunityActivity;
import com.dalvidex.ehealth.yz.ui.web.v.CommunityActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.web.v.NewsDetailActivity;
import com.dalvidex.ehealth.yz.ui.web.v.NewsDetailActivity_MembersInjector;
import com.dalvidex.ehealth.yz.ui.web.v.ReportDetailActivity;
import com.dalvidex.ehealth.yz.ui.web.v.ReportDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWebComponent implements WebComponent {
  /**
   * Set only by initialize, once per component, and used by the inject methods and accessors.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<Toast> provideToastProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<FastScrollListener> fastScrollListenerProvider;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private MembersInjector<PackageListFragment> packageListFragmentMembersInjector;

  private Provider<ActivityMgt> activityMgtProvider;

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
   * Only Builder.build calls this, after checking that all three inputs are set.
   */
  private DaggerWebComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider must exist before it is passed to a later create call. For example,
   * userMgtProvider is assigned before accountPresenterProvider, which takes it.
   */
  private void initialize(final Builder builder) {

    // Keeps no value: each get asks the AppComponent again, and a null result throws a
    // NullPointerException with this message.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first Toast from the ActivityModule factory, so every injection from
    // this component gets the same one.
    this.provideToastProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToastFactory.create(builder.activityModule, contextProvider));

    this.activityMgtProvider =
        new Factory<ActivityMgt>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityMgt get() {
            return Preconditions.checkNotNull(
                appComponent.activityMgt(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideToastProvider, activityMgtProvider);

    // Scoped like the Toast, so fragments and accessors share one Activity per component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideActivityProvider, provideToastProvider);

    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(ActivityModule_ProvideTasksRepositoryFactory.create(builder.activityModule));

    // Not wrapped in DoubleCheck and given a no-op member injector, so this component keeps no
    // shared FastScrollListener.
    this.fastScrollListenerProvider =
        FastScrollListener_Factory.create(MembersInjectors.<FastScrollListener>noOp());

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The list fragment takes Activity, Toast, Retrofit and TasksRepository. The mine fragment
    // below also takes an AccountPresenter.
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

    // Not scoped, so the component keeps no single AccountPresenter and returns whatever the
    // factory gives on each request.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(userMgtProvider, retrofitProvider);

    this.packageMineFragmentMembersInjector =
        PackageMineFragment_MembersInjector.create(
            provideActivityProvider,
            provideToastProvider,
            retrofitProvider,
            provideTasksRepositoryProvider,
            accountPresenterProvider);

    // The WebView bound here is the object passed into WebModule's constructor, held once per
    // component.
    this.provideWebViewProvider =
        DoubleCheck.provider(WebModule_ProvideWebViewFactory.create(builder.webModule));

    this.commonWebPresenterMembersInjector =
        CommonWebPresenter_MembersInjector.create(provideWebViewProvider);

    // The presenter's factory takes the member injector built just above, so each presenter it
    // makes can have the WebView set on it.
    this.commonWebPresenterProvider =
        CommonWebPresenter_Factory.create(
            commonWebPresenterMembersInjector, userMgtProvider, provideTasksRepositoryProvider);

    // The three web activities take the same four providers, in the same order, for their
    // presenter and base-class fields.
    this.communityActivityMembersInjector =
        CommunityActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            commonWebPresenterProvider);

    this.reportDetailActivityMembersInjector =
        ReportDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            commonWebPresenterProvider);

    this.newsDetailActivityMembersInjector =
        NewsDetailActivity_MembersInjector.create(
            provideToastProvider,
            activityMgtProvider,
            accountPresenterProvider,
            commonWebPresenterProvider);
  }

  @Override
  public void inject(BaseActivity arg0) {
    baseActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(BaseFragment arg0) {
    baseFragmentMembersInjector.injectMembers(arg0);
  }

  /**
   * Returns the single scoped Activity that the fragments are injected with as well.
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
  public void inject(PackageListFragment packageListFragment) {
    packageListFragmentMembersInjector.injectMembers(packageListFragment);
  }

  @Override
  public void inject(PackageMineFragment packageMineFragment) {
    packageMineFragmentMembersInjector.injectMembers(packageMineFragment);
  }

  @Override
  public void inject(CommunityActivity communityActivity) {
    communityActivityMembersInjector.injectMembers(communityActivity);
  }

  @Override
  public void inject(ReportDetailActivity reportDetailActivity) {
    reportDetailActivityMembersInjector.injectMembers(reportDetailActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityMembersInjector.injectMembers(newsDetailActivity);
  }

  /**
   * Each call goes through the unscoped factory, not through a cached instance.
   */
  @Override
  public AccountPresenter accountPresenter() {
    return accountPresenterProvider.get();
  }

  @Override
  public WebContract.WebView webView() {
    return provideWebViewProvider.get();
  }

  /**
   * Collects the two modules and the parent component. The setters may be called in any order, but
   * all three must be set before build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private WebModule webModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so when several inputs are missing the ActivityModule error
     * is the one reported.
     */
    public WebComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (webModule == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected here, when it is set, rather than later in build.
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
  }
}
