package com.dalvidex.ehealth.yz.ui.history.di;

import com.dalvidex.ehealth.yz.ui.history.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link HistoryContract.RegBizView} that uses a
 * {@link Module @Module}'s {@link com.dalvidex.ehealth.yz.ui.history.di.HistoryModule#provideRegBizView}
 * method parameters as {@link Inject @Inject} dependencies to provide the
 * instance.
 *
 */
public final class HistoryModule_ProvideRegBizViewFactory implements Factory<HistoryContract.RegBizView> {
  /**
   * Keeps the module rather than its value, so the view is read from the module at each get().
   */
  private final HistoryModule module;

  public HistoryModule_ProvideRegBizViewFactory(HistoryModule module) {    
    assert module != null;
    this.module = module;
  }

  /**
   * A null regBizView in the module becomes a NullPointerException here instead of being injected.
   */
  @Override
  public HistoryContract.RegBizView get() {    
    return Preconditions.checkNotNull(
        module.provideRegBizView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} for {@link HistoryContract.RegBizView} that uses a
   * {@link Module @Module}'s {@link com.dalvidex.ehealth.yz.ui.history.di.HistoryModule#provideRegBizView}
   * method parameters as {@link Inject @Inject} dependencies to provide the
   * instance.
   */
  public static Factory<HistoryContract.RegBizView> create(HistoryModule module) {  
    // Returns an unscoped factory. The component wraps it in DoubleCheck to keep one view per
    // component.
    return new HistoryModule_ProvideRegBizViewFactory(module);
  }
}
