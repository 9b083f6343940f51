/*
 * Loads a native library when the class is first used and exposes its two URL lookups.
 */
package com.jalsanix.packet.jni;

public class ServiceUtils
{
  static {

    System.loadLibrary("ZYPRJLib");
  }

  public static native String getServiceUrl();
  public static native String getHostServiceUrl();
}
