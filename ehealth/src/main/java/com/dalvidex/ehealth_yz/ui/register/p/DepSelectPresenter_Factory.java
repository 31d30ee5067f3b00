/*
 * Builds a DepSelectPresenter for injection. Each get() takes a Retrofit and a TasksRepository
 * from their providers and constructs a new presenter. It then runs the members injector, so
 * attachView is called before the instance is returned. Nothing is cached, so every get() yields a
 * separate presenter.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepSelectPresenter_Factory implements Factory<DepSelectPresenter> {
    private final MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;

    public DepSelectPresenter_Factory(
            MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        // These asserts check the arguments only when JVM assertions are enabled.
        assert depSelectPresenterMembersInjector != null;
        this.depSelectPresenterMembersInjector = depSelectPresenterMembersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
    }

    @Override
    public DepSelectPresenter get() {
        // The constructor runs first and the members injector second, so the returned presenter
        // already has its view attached and can fetch at once.
        return MembersInjectors.injectMembers(
                depSelectPresenterMembersInjector,
                new DepSelectPresenter(retrofitProvider.get(), tasksRepositoryProvider.get()));
    }

    /**
     * Static shorthand for the constructor, taking the same three arguments in the same order.
     */
    public static Factory<DepSelectPresenter> create(
            MembersInjector<DepSelectPresenter> depSelectPresenterMembersInjector,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider) {
        return new DepSelectPresenter_Factory(
                depSelectPresenterMembersInjector,
                retrofitProvider,
                tasksRepositoryProvider);
    }
}
