package com.zalnotra.android.task;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.zalnotra.android.task";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "LazNormal";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.zalnotra.android.task";
}
