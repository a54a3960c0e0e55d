/*
 * Picks the app language from a value saved in SharedPreferences named after the package. With no
 * saved value it falls back to the device language when that language is supported, and to English
 * otherwise. getLocale resolves the choice, setLanguage stores a new one, and wrapLocale applies
 * it by setting the JVM default and the resource configuration before wrapping the context for
 * Lokalise. SUPPORTED_LANGUAGES and SUPPORTED_LOCALES list the same languages in the same order.
 * The first array is used for matching, the second for full language-country pairs.
 */
package com.rensalio.rensonshared.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import co.lokalise.android.sdk.core.LokaliseContextWrapper;

import java.util.Locale;

public class LocaleUtils {

    private static final String KEY_LANGUAGE = "language";
    private static final String LANGUAGE_DUTCH = "nl";
    private static final String LANGUAGE_SWEDISH = "sv";
    private static final String LANGUAGE_RUSSIAN = "ru";

    private static final String[] SUPPORTED_LANGUAGES = new String[]{
            Locale.ENGLISH.getLanguage(),
            LANGUAGE_DUTCH,
            Locale.GERMAN.getLanguage(),
            LANGUAGE_SWEDISH,
            Locale.FRENCH.getLanguage(),
            LANGUAGE_RUSSIAN,
            Locale.JAPANESE.getLanguage()
    };
    private static final Locale[] SUPPORTED_LOCALES = new Locale[]{
            Locale.UK,
            new Locale(LANGUAGE_DUTCH, "BE"),
            Locale.GERMANY,
            new Locale(LANGUAGE_SWEDISH, "SE"),
            Locale.FRANCE,
            new Locale(LANGUAGE_RUSSIAN, "RU"),
            Locale.JAPAN
    };
    private static SharedPreferences sharedPreferences;

    /**
     * Names the language in that language and upper-cases its first letter using English rules, so
     * French gives "Français".
     */
    public static String getDisplayLanguage(Locale l) {
        String language = l.getDisplayLanguage(l);
        return language.substring(0, 1).toUpperCase(Locale.ENGLISH) + language.substring(1);
    }

    public static Locale getLocale(Context context) {
        return getLocale(context, false);
    }

    /**
     * With no saved choice, the loop stops at the first supported language equal to the device
     * language; if the last pass finds no match, it sets English. For example, a device set to de
     * stops at index 2 with de, while es ends with en. With useSupported, de then maps to
     * Locale.GERMANY; otherwise asLocale pairs it with the default country, giving de_US on a US
     * device.
     */
    public static Locale getLocale(Context context, boolean useSupported) {
        String language = getSharedPreferences(context).getString(KEY_LANGUAGE, null);
        if (language == null) {
            for (int i = 0; i < SUPPORTED_LANGUAGES.length; i++) {
                language = SUPPORTED_LANGUAGES[i];
                if (language.equalsIgnoreCase(Locale.getDefault().getLanguage())) break;
                if (i == SUPPORTED_LANGUAGES.length - 1) language = Locale.ENGLISH.getLanguage();
            }
        }
        if (useSupported) {
            for (Locale l : SUPPORTED_LOCALES) {
                if (l.getLanguage().equalsIgnoreCase(language)) {
                    return l;
                }
            }
        }

        return asLocale(language);
    }

    /**
     * Each locale pairs a supported language with the current default country, so the results
     * change after wrapLocale changes the default.
     */
    public static Locale[] getSupportedLocales() {
        Locale[] array = new Locale[SUPPORTED_LANGUAGES.length];
        for (int i = 0; i < array.length; i++) {
            array[i] = asLocale(SUPPORTED_LANGUAGES[i]);
        }

        return array;
    }

    public static boolean setLanguage(Context context, Locale newLocale) {
        // The comparison is against the resolved locale, so when nothing is saved, choosing the
        // language already derived from the device returns false and stores nothing.
        if (!newLocale.getLanguage().equalsIgnoreCase(LocaleUtils.getLocale(context).getLanguage())) {
            getSharedPreferences(context).edit().putString(KEY_LANGUAGE, newLocale.getLanguage()).apply();
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrapLocale(Context context) {
        Locale locale = getLocale(context);
        // Setting the JVM default also changes the country that asLocale uses and the device
        // language that later getLocale fallbacks compare against.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Before API 17 the locale is set through the deprecated public field; both branches then
        // push the configuration into the resources.
        if (Build.VERSION.SDK_INT < 17) {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return new LokaliseContextWrapper(context);
    }

    private static Locale asLocale(String language) {
        return new Locale(language, Locale.getDefault().getCountry());
    }

    /**
     * Cached from the first context passed, so later contexts reuse that instance; the file is
     * named after the package, the same name PreferenceUtils uses.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences;
    }

}
