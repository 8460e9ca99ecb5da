/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.zalsalix.ljh;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zalsalix.ljh.permission.JPUSH_MESSAGE";
  }
}
