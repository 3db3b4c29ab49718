/*
 * Holds a single custom permission name as a compile-time string constant.
 */
package com.velvarel.gangbo;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = ".permission.JPUSH_MESSAGE";
  }
}
