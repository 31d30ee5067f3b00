/*
 * Supplies the type string from a HistoryModule on each get() and throws NullPointerException when
 * the module holds no type; the component caches the result.
 */
package com.dalvidex.ehealth_yz.ui.history.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideTypeFactory implements Factory<String> {
  private final HistoryModule module;

  public HistoryModule_ProvideTypeFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(HistoryModule module) {
    return new HistoryModule_ProvideTypeFactory(module);
  }
}
