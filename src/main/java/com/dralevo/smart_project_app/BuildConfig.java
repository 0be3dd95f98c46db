package com.dralevo.smart_project_app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dralevo.CloudProgramSite";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorrelease";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "4.2.6";
  public static final int buildTime = 20230901;
  public static final int dssPlatform = 3;
  public static final String sdkPackage = "com.android.business.adapter.DataAdapteeImpl";
}
