package com.rensalio.rensonshared;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.rensalio.rensonshared";
    @Deprecated
    public static final String APPLICATION_ID = "com.rensalio.rensonshared";
    public static final String BUILD_TYPE = "store";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final boolean LOGGING_ENABLED = true;
    public static final boolean PRODUCTION = true;
    public static final boolean USE_APPCENTER = false;
}
