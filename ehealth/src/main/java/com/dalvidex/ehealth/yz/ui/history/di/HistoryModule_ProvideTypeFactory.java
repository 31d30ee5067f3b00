package com.dalvidex.ehealth.yz.ui.history.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link String} that uses a
 * {@link Module @Module}'s {@link com.dalvidex.ehealth.yz.ui.history.di.HistoryModule#provideType}
 * method parameters as {@link Inject @Inject} dependencies to provide the
 * instance.
 *
 */
public final class HistoryModule_ProvideTypeFactory implements Factory<String> {
  /**
   * Reads the type from the module at each get(). Caching is left to the component.
   */
  private final HistoryModule module;

  public HistoryModule_ProvideTypeFactory(HistoryModule module) {    
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException when the module was built without a type, for example by the
   * RegBizView-only constructor.
   */
  @Override
  public String get() {    
    return Preconditions.checkNotNull(
        module.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} for {@link String} that uses a
   * {@link Module @Module}'s {@link com.dalvidex.ehealth.yz.ui.history.di.HistoryModule#provideType}
   * method parameters as {@link Inject @Inject} dependencies to provide the
   * instance.
   */
  public static Factory<String> create(HistoryModule module) {  
    // The component wraps this factory in DoubleCheck, so the module is consulted once per
    // component.
    return new HistoryModule_ProvideTypeFactory(module);
  }
}
