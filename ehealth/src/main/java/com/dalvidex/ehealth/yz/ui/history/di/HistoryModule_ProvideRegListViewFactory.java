package com.dalvidex.ehealth.yz.ui.history.di;

import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link HistoryContract.RegListView} that uses a
 * {@link Module @Module}'s {@link com.dalvidex.ehealth.yz.ui.history.di.HistoryModule#provideRegListView}
 * method parameters as {@link Inject @Inject} dependencies to provide the
 * instance.
 *
 */
public final class HistoryModule_ProvideRegListViewFactory implements Factory<HistoryContract.RegListView> {
  /**
   * Keeps the module rather than its value, so the view is read from the module at each get().
   */
  private final HistoryModule module;

  public HistoryModule_ProvideRegListViewFactory(HistoryModule module) {    
    assert module != null;
    this.module = module;
  }

  /**
   * A null regListView, as left by the no-argument or RegBizView-only constructor, throws
   * NullPointerException here.
   */
  @Override
  public HistoryContract.RegListView get() {    
    return Preconditions.checkNotNull(
        module.provideRegListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} for {@link HistoryContract.RegListView} that uses a
   * {@link Module @Module}'s {@link com.dalvidex.ehealth.yz.ui.history.di.HistoryModule#provideRegListView}
   * method parameters as {@link Inject @Inject} dependencies to provide the
   * instance.
   */
  public static Factory<HistoryContract.RegListView> create(HistoryModule module) {  
    // Returns an unscoped factory. The component wraps it in DoubleCheck to keep one view per
    // component.
    return new HistoryModule_ProvideRegListViewFactory(module);
  }
}
