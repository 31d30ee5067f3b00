/*
 * Single-instance enum factory: create always returns INSTANCE, but each get builds a new
 * CacheMgt.
 */
package com.dalvidex.ehealth_lib.mgt;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public enum  CacheMgt_Factory implements Factory<CacheMgt> {
  INSTANCE;

  @Override
  public CacheMgt get() {
    return new CacheMgt();
  }

  public static Factory<CacheMgt> create() {
    return INSTANCE;
  }
}
