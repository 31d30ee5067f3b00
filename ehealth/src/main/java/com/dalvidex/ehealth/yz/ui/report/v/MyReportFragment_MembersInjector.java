/*
 * Fills the injectable fields of a MyReportFragment: injectMembers first sets the two BaseFragment
 * fields through BaseFragment_MembersInjector, then assigns the fragment's own four fields from
 * their providers. The component supplies the six providers through create, and the static inject
 * methods set a single field from a given provider.
 */
package com.dalvidex.ehealth.yz.ui.report.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Keeps only providers; each injectMembers call asks every provider again, so one that is not
 * memoized yields a fresh object per fragment.
 */
public final class MyReportFragment_MembersInjector implements MembersInjector<MyReportFragment> {

    private final Provider<Activity> activityProvider;
    private final Provider<Toast> toastProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<HspsDataSource> sourceProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;
    private final Provider<AccountPresenter> accountPresenterProvider;

    public MyReportFragment_MembersInjector(Provider<Activity> activityProvider,
                                            Provider<Toast> toastProvider,
                                            Provider<Retrofit> retrofitProvider,
                                            Provider<HspsDataSource> sourceProvider,
                                            Provider<TasksRepository> tasksRepositoryProvider,
                                            Provider<AccountPresenter> accountPresenterProvider) {

        // These asserts only run with assertions enabled; otherwise a null provider surfaces later
        // as a NullPointerException inside injectMembers.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    /**
     * Called by DaggerReportComponent; the argument order must match its call site.
     */
    public static MembersInjector<MyReportFragment> create(Provider<Activity> activityProvider,
                                                           Provider<Toast> toastProvider,
                                                           Provider<Retrofit> retrofitProvider,
                                                           Provider<HspsDataSource> sourceProvider,
                                                           Provider<TasksRepository> tasksRepositoryProvider,
                                                           Provider<AccountPresenter> accountPresenterProvider) {
        return new MyReportFragment_MembersInjector(activityProvider,
                toastProvider,
                retrofitProvider,
                sourceProvider,
                tasksRepositoryProvider,
                accountPresenterProvider);
    }

    @Override
    public void injectMembers(MyReportFragment instance) {
        // Fails fast with an explicit message instead of a NullPointerException on a field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are set first, using the same Activity and Toast providers.
        BaseFragment_MembersInjector.injectActivity(instance, this.activityProvider);
        BaseFragment_MembersInjector.injectToast(instance, this.toastProvider);

        // Direct writes work because the fields are package-private and this class shares their
        // package.
        instance.retrofit = retrofitProvider.get();
        instance.source = sourceProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
        instance.accountPresenter = accountPresenterProvider.get();
    }

    /**
     * Sets one field and leaves the others alone; the instance is not checked, so a null fragment
     * throws NullPointerException on the write.
     */
    public static void injectRetrofit(MyReportFragment instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectSource(MyReportFragment instance, Provider<HspsDataSource> sourceProvider) {
        instance.source = sourceProvider.get();
    }

    public static void injectTasksRepository(MyReportFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    public static void injectAccountPresenter(MyReportFragment instance, Provider<AccountPresenter> accountPresenterProvider) {
        instance.accountPresenter = accountPresenterProvider.get();
    }
}
