/*
 * Fills a PackageMineFragment's injected fields from five Providers. The activity and toast fields
 * are set through BaseFragment_MembersInjector; retrofit, tasksRepository and accountPresenter are
 * assigned directly. create and the constructor only keep the providers, so the get() calls happen
 * at injection time, and a second injectMembers call fetches fresh values. The three static inject
 * methods each set a single field from the provider they receive. The fragment's fetch reads
 * retrofit, tasksRepository and accountPresenter, so injectMembers has to run before that
 * fragment's initData.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.task.TasksRepository;
import com.dalvidex.ehealth.yz.ui.account.p.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PackageMineFragment_MembersInjector
        implements MembersInjector<PackageMineFragment> {
    private final Provider<Activity> activityProvider;

    private final Provider<Toast> toastProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<TasksRepository> tasksRepositoryProvider;

    private final Provider<AccountPresenter> accountPresenterProvider;

    public PackageMineFragment_MembersInjector(
            Provider<Activity> activityProvider,
            Provider<Toast> toastProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider,
            Provider<AccountPresenter> accountPresenterProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise the failure
        // surfaces on the first get() in injectMembers.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    public static MembersInjector<PackageMineFragment> create(
            Provider<Activity> activityProvider,
            Provider<Toast> toastProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider,
            Provider<AccountPresenter> accountPresenterProvider) {
        return new PackageMineFragment_MembersInjector(
                activityProvider,
                toastProvider,
                retrofitProvider,
                tasksRepositoryProvider,
                accountPresenterProvider);
    }

    @Override
    public void injectMembers(PackageMineFragment instance) {
        // A null fragment is rejected before any provider is touched, so no provider is queried
        // for a failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before this fragment's three fields, in the same order as
        // the constructor arguments.
        BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
        BaseFragment_MembersInjector.injectToast(instance, toastProvider);
        instance.retrofit = retrofitProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
        instance.accountPresenter = accountPresenterProvider.get();
    }

    public static void injectRetrofit(
            PackageMineFragment instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectTasksRepository(
            PackageMineFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    /**
     * Sets only accountPresenter, with one get() call on the given provider.
     */
    public static void injectAccountPresenter(
            PackageMineFragment instance, Provider<AccountPresenter> accountPresenterProvider) {
        instance.accountPresenter = accountPresenterProvider.get();
    }
}
