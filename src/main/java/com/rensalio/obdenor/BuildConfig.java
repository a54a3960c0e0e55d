package com.rensalio.obdenor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "be.obdenor.healthbox3";
  public static final String BUILD_TYPE = "store";
  public static final String FLAVOR = "obdenor";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.5.2";
  public static final String APPCENTER_APP_ID = "YOUR_APPCENTER_APP_ID";
}
