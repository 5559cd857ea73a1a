/*
 * Holds fixed build values: the app id, a release build type, version code 10 and name "2.0", a
 * support address and a debug flag.
 */
package com.peltatec.pixelcraft.deviceinfo;

public final class BuildInfo {
  public static final String  APPLICATION_ID = "com.peltatec.pixelcraft.deviceinfo";
  public static final String  BUILD_TYPE     = "release";
  public static final int     VERSION_CODE   = 10;
  public static final String  VERSION_NAME   = "2.0";
  public static final String SUPPORT_ADDRESS = "user@mail.example";
  public static final boolean DEBUG = false;
}
