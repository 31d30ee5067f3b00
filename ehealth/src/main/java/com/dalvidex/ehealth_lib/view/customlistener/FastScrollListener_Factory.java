/*
 * Dagger factory that constructs FastScrollListener with a BmpUtil from its provider and then runs
 * the members injector on the new instance before returning it. It caches nothing and holds no
 * other state.
 */
package com.dalvidex.ehealth_lib.view.customlistener;

import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FastScrollListener on every get(). The one-argument create() has no BmpUtil
 * provider and passes null.
 */
public final class FastScrollListener_Factory implements Factory<FastScrollListener> {
  private final MembersInjector<FastScrollListener> fastScrollListenerMembersInjector;

  private final Provider<BmpUtil> bmpUtilProvider;

  public FastScrollListener_Factory(
      MembersInjector<FastScrollListener> fastScrollListenerMembersInjector,
      Provider<BmpUtil> bmpUtilProvider) {
    // The assert runs only when assertions are enabled; otherwise a null injector is accepted
    // here.
    assert fastScrollListenerMembersInjector != null;
    this.fastScrollListenerMembersInjector = fastScrollListenerMembersInjector;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  @Override
  public FastScrollListener get() {
    // The constructor runs first and member injection second, so injected members are not yet set
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        fastScrollListenerMembersInjector,
        new FastScrollListener(bmpUtilProvider == null ? null : bmpUtilProvider.get()));
  }

  public static Factory<FastScrollListener> create(
      MembersInjector<FastScrollListener> fastScrollListenerMembersInjector,
      Provider<BmpUtil> bmpUtilProvider) {
    return new FastScrollListener_Factory(fastScrollListenerMembersInjector, bmpUtilProvider);
  }

  public static Factory<FastScrollListener> create(
      MembersInjector<FastScrollListener> fastScrollListenerMembersInjector) {
    return new FastScrollListener_Factory(fastScrollListenerMembersInjector, null);
  }
}
