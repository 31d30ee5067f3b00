/*
 * Holds the push-message permission name as a string constant.
 */
package com.dalnetix.yz;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.focustech.medical.yangzhou.permission.JPUSH_MESSAGE";
  }
}
