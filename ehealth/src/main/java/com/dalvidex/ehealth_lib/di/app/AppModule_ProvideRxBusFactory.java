/*
 * Supplies an RxBus from AppModule through the Factory interface, with a null check on each get().
 */
package com.dalvidex.ehealth_lib.di.app;

import com.dalvidex.ehealth_lib.task.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(); sharing depends on the caller's wrapper.
 */
public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
    private final AppModule module;

    public AppModule_ProvideRxBusFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RxBus get() {
        // Each call reaches the module, which constructs a new RxBus, so only a scoped wrapper
        // makes it shared.
        return Preconditions.checkNotNull(
                module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxBus> create(AppModule module) {
        return new AppModule_ProvideRxBusFactory(module);
    }
}
