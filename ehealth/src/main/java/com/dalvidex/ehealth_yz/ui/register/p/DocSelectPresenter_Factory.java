/*
 * Builds a DocSelectPresenter for injection. Each get() pulls a Retrofit, a TasksRepository, a
 * UserMgt and a HosParamMgt from their providers and passes them to the constructor in that order.
 * It then runs the members injector, so the returned presenter already has its view attached.
 * Nothing is cached, so every get() creates a new presenter and asks each provider again.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.task.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DocSelectPresenter_Factory implements Factory<DocSelectPresenter> {
    private final MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<TasksRepository> tasksRepositoryProvider;
    private final Provider<UserMgt> userMgtProvider;
    private final Provider<HosParamMgt> hosParamMgtProvider;

    public DocSelectPresenter_Factory(
            MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider,
            Provider<UserMgt> userMgtProvider,
            Provider<HosParamMgt> hosParamMgtProvider) {
        // These asserts check the arguments only when JVM assertions are enabled; without that, a
        // null provider fails only when get() is called.
        assert docSelectPresenterMembersInjector != null;
        this.docSelectPresenterMembersInjector = docSelectPresenterMembersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert tasksRepositoryProvider != null;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        assert userMgtProvider != null;
        this.userMgtProvider = userMgtProvider;
        assert hosParamMgtProvider != null;
        this.hosParamMgtProvider = hosParamMgtProvider;
    }

    @Override
    public DocSelectPresenter get() {
        // The constructor runs before the members injector, so attachView receives a fully built
        // presenter, and the injected instance is the one returned.
        return MembersInjectors.injectMembers(
                docSelectPresenterMembersInjector,
                new DocSelectPresenter(
                        retrofitProvider.get(),
                        tasksRepositoryProvider.get(),
                        userMgtProvider.get(),
                        hosParamMgtProvider.get()));
    }

    /**
     * Static shorthand for the constructor, taking the same five arguments in the same order.
     */
    public static Factory<DocSelectPresenter> create(
            MembersInjector<DocSelectPresenter> docSelectPresenterMembersInjector,
            Provider<Retrofit> retrofitProvider,
            Provider<TasksRepository> tasksRepositoryProvider,
            Provider<UserMgt> userMgtProvider,
            Provider<HosParamMgt> hosParamMgtProvider) {
        return new DocSelectPresenter_Factory(
                docSelectPresenterMembersInjector,
                retrofitProvider,
                tasksRepositoryProvider,
                userMgtProvider,
                hosParamMgtProvider);
    }
}
