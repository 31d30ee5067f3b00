/*
 * Supplies a BmpUtil built by ActivityModule. The Activity dependency comes from a separate
 * provider, so the Activity is resolved through the graph rather than read from the module.
 */
package com.dalvidex.ehealth_lib.di.activity;

import android.app.Activity;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the Activity from the provider on each get() and passes it to the module.
 */
public final class ActivityModule_ProvideBmpUtilFactory implements Factory<BmpUtil> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public ActivityModule_ProvideBmpUtilFactory(ActivityModule module, Provider<Activity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public BmpUtil get() {
        // Each call makes a new BmpUtil unless the caller wraps this factory in a scoped provider.
        // A null result fails with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideBmpUtil(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BmpUtil> create(ActivityModule module, Provider<Activity> activityProvider) {
        return new ActivityModule_ProvideBmpUtilFactory(module, activityProvider);
    }
}
