/*
 * Fills the four dependency fields of an EhApplication from Dagger providers. The constructor
 * checks the providers only by assert and keeps them for the injector's life. On each call,
 * injectMembers calls each provider's get once, in a fixed order, and assigns the result straight
 * to the matching instance field. The static inject methods each set one field and skip the null
 * check on the instance.
 */
package com.dalvidex.ehealth_lib;

import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EhApplication_MembersInjector implements MembersInjector<EhApplication> {
  private final Provider<ActivityMgt> activityMgtProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<BmpUtil> bmpUtilProvider;

  public EhApplication_MembersInjector(Provider<ActivityMgt> activityMgtProvider,
      Provider<RxBus> rxBusProvider, Provider<SpHelper> spHelperProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, at its get call.
    assert activityMgtProvider != null;
    this.activityMgtProvider = activityMgtProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert bmpUtilProvider != null;
    this.bmpUtilProvider = bmpUtilProvider;
  }

  public static MembersInjector<EhApplication> create(Provider<ActivityMgt> activityMgtProvider,
      Provider<RxBus> rxBusProvider, Provider<SpHelper> spHelperProvider,
      Provider<BmpUtil> bmpUtilProvider) {
    return new EhApplication_MembersInjector(activityMgtProvider, rxBusProvider, spHelperProvider, bmpUtilProvider);
  }

  @Override
  public void injectMembers(EhApplication instance) {
    // A null instance is rejected before any provider is touched, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityMgt = activityMgtProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.spHelper = spHelperProvider.get();
    instance.bmpUtil = bmpUtilProvider.get();
  }

  // Each static helper sets a single field. A null instance or provider here throws
  // NullPointerException from the field access or the get call, with no custom message.
  public static void injectActivityMgt(EhApplication instance,
      Provider<ActivityMgt> activityMgtProvider) {
    instance.activityMgt = activityMgtProvider.get();
  }

  public static void injectRxBus(EhApplication instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectSpHelper(EhApplication instance, Provider<SpHelper> spHelperProvider) {
    instance.spHelper = spHelperProvider.get();
  }

  public static void injectBmpUtil(EhApplication instance, Provider<BmpUtil> bmpUtilProvider) {
    instance.bmpUtil = bmpUtilProvider.get();
  }
}
