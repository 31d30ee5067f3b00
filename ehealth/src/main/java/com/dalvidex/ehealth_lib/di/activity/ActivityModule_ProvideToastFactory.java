/*
 * Supplies a Toast for injection by calling ActivityModule.provideToast with a Context taken from
 * the provider.
 */
package com.dalvidex.ehealth_lib.di.activity;

import android.content.Context;
import android.widget.Toast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideToastFactory implements Factory<Toast> {
  private final ActivityModule module;
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideToastFactory(ActivityModule module, Provider<Context> contextProvider) {  
    // These assert checks run only when assertions are enabled; otherwise a null argument is
    // stored and fails later, when it is used.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Toast get() {  
    // The Context is fetched again on every call, and the module's Toast is null-checked before it
    // is returned.
    return Preconditions.checkNotNull(
        module.provideToast(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toast> create(ActivityModule module, Provider<Context> contextProvider) {  
    return new ActivityModule_ProvideToastFactory(module, contextProvider);
  }
}
