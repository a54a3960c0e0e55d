/*
 * Stores and reads a debug-logs-visible flag in SharedPreferences named after the package,
 * returning false when it is unset. The instance is cached from the first context supplied, and
 * writes use apply, so they return before the value reaches disk.
 */
package com.rensalio.rensonshared.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static final String KEY_DEBUG_LOGS_VISIBLE = "debug_logs_visible";

    private static SharedPreferences sharedPreferences;

    public static boolean isDebugLogsVisible(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_DEBUG_LOGS_VISIBLE, false);
    }

    public static void setDebugLogsVisible(Context context, boolean shouldShow) {
        getSharedPreferences(context).edit().putBoolean(KEY_DEBUG_LOGS_VISIBLE, shouldShow).apply();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences;
    }
}
