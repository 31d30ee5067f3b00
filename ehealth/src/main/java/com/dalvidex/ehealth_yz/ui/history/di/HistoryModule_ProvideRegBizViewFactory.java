/*
 * Supplies the RegBizView held by a HistoryModule, reading it from the module on every get() and
 * throwing NullPointerException with a message when the module holds none; caching is left to the
 * DoubleCheck wrapper in the component.
 */
package com.dalvidex.ehealth_yz.ui.history.di;

import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideRegBizViewFactory
    implements Factory<HistoryContract.RegBizView> {
  private final HistoryModule module;

  public HistoryModule_ProvideRegBizViewFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryContract.RegBizView get() {
    return Preconditions.checkNotNull(
        module.provideRegBizView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.RegBizView> create(HistoryModule module) {
    return new HistoryModule_ProvideRegBizViewFactory(module);
  }
}
