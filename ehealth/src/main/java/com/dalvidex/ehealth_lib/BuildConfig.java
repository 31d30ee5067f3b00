package com.dalvidex.ehealth_lib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvidex.ehealth_lib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0";
  public static final String SERVER_URL = "http://config.health-service.example/";
  public static final String DOWNLOAD_MAINIFEST = "http://config.health-service.example/downloadMainifest";
  public static final boolean IS_PRINT = false;
}
