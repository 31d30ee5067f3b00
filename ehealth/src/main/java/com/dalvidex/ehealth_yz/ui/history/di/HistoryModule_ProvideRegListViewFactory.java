/*
 * Supplies the RegListView held by a HistoryModule, asking the module on every get(). It throws
 * NullPointerException when the module was built by a constructor that leaves the list view null.
 * Caching is done by the component's DoubleCheck wrapper.
 */
package com.dalvidex.ehealth_yz.ui.history.di;

import com.dalvidex.ehealth_yz.ui.history.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideRegListViewFactory
    implements Factory<HistoryContract.RegListView> {
  private final HistoryModule module;

  public HistoryModule_ProvideRegListViewFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryContract.RegListView get() {
    return Preconditions.checkNotNull(
        module.provideRegListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.RegListView> create(HistoryModule module) {
    return new HistoryModule_ProvideRegListViewFactory(module);
  }
}
