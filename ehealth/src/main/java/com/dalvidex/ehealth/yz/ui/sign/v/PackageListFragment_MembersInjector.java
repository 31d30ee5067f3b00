/*
 * Fills a PackageListFragment's injected fields from four Providers. The activity and toast fields
 * are set through BaseFragment_MembersInjector; retrofit and tasksRepository are set directly. The
 * constructor and create only store the providers, and each get() call happens inside
 * injectMembers, so every injection asks the providers again. The static inject methods set one
 * field each from a given provider.
 */
package com.dalvidex.ehealth.yz.ui.sign.v;

import android.app.Activity;
import android.widget.Toast;

import com.dalvidex.ehealth.lib.base.BaseFragment_MembersInjector;
import com.dalvidex.ehealth.lib.task.TasksRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PackageListFragment_MembersInjector
        implements MembersInjector<PackageListFragment> {
    private final Provider<Activity> activityProvider;

    private final Provider<Toast> toastProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<TasksRepository> tasksRepositoryProvider;

    public PackageListFragment_MembersInjector(
            Provider<Activity> activityProvider,
            Provider<Toast> toastProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later, when injectMembers calls get().
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert toastProvider != null;
        this.toastProvider = toastProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
    }

    public static MembersInjector<PackageListFragment> create(
            Provider<Activity> activityProvider,
            Provider<Toast> toastProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        return new PackageListFragment_MembersInjector(
                activityProvider, toastProvider, retrofitProvider, tasksRepositoryProvider);
    }

    @Override
    public void injectMembers(PackageListFragment instance) {
        // A null fragment is rejected with an explicit message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, then this fragment's own fields.
        BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
        BaseFragment_MembersInjector.injectToast(instance, toastProvider);
        instance.retrofit = retrofitProvider.get();
        instance.tasksRepository = tasksRepositoryProvider.get();
    }

    /**
     * Sets only retrofit, calling the given provider once.
     */
    public static void injectRetrofit(
            PackageListFragment instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectTasksRepository(
            PackageListFragment instance, Provider<TasksRepository> tasksRepositoryProvider) {
        instance.tasksRepository = tasksRepositoryProvider.get();
    }
}
