/*
 * Static accessors for manual-mode settings, all stored in one private SharedPreferences file
 * named after the app package. The file is fetched once and cached in a static field. Reads fall
 * back to false, to 30 minutes, or to an intensity the caller supplies. Writes use apply, so the
 * new value is visible to later reads at once while the disk write happens in the background.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.content.Context;
import android.content.SharedPreferences;

public class ManualModePrefs {

    /**
     * Returned by getDurationInMinutes until setDurationInMinutes has stored a value.
     */
    private static final int DEFAULT_DURATION_IN_MINUTES = 30;

    private static final String KEY_ACTIVE = "active";
    private static final String KEY_NEVER_ASK = "never_ask";
    private static final String KEY_DURATION_IN_MINUTES = "duration_in_minutes";
    private static final String KEY_INTENSITY = "intensity";

    /**
     * Cached on first use; later contexts reuse it, which works because every context of the app
     * reports the same package name.
     */
    private static SharedPreferences sharedPreferences;

    public static boolean isActive(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_ACTIVE, false);
    }

    public static void setActive(Context context, boolean active) {
        getSharedPreferences(context).edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    public static boolean isNeverAsk(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_NEVER_ASK, false);
    }

    public static void setNeverAsk(Context context, boolean neverAsk) {
        getSharedPreferences(context).edit().putBoolean(KEY_NEVER_ASK, neverAsk).apply();
    }

    static int getDurationInMinutes(Context context) {
        return getSharedPreferences(context).getInt(KEY_DURATION_IN_MINUTES, DEFAULT_DURATION_IN_MINUTES);
    }

    static void setDurationInMinutes(Context context, int durationInMinutes) {
        getSharedPreferences(context).edit().putInt(KEY_DURATION_IN_MINUTES, durationInMinutes).apply();
    }

    /**
     * The caller supplies the fallback, so a first run gets whatever default that caller picks.
     */
    static int getIntensity(Context context, int defaultIntensity) {
        return getSharedPreferences(context).getInt(KEY_INTENSITY, defaultIntensity);
    }

    static void setIntensity(Context context, int intensity) {
        getSharedPreferences(context).edit().putInt(KEY_INTENSITY, intensity).apply();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            // Named after the package and opened with MODE_PRIVATE, so only this app reads or
            // writes the file.
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
}
