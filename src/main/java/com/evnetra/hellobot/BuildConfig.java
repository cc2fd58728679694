package com.evnetra.hellobot;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evnetra.hellobot";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rel";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.4.22";
}
