/*
 * Callbacks the settings presenter uses to push the version text, current language name, available
 * locales and a language switch to the screen.
 */
package com.rensalio.rensonshared.feature.settings;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;
import java.util.Locale;

public interface BaseSettingsView extends MvpView {

	void showAppVersion(String appVersion);

	void showLanguage(String language);

	void showLanguageChanged(Locale languageCode);

	void showLanguages(Collection<Locale> languages);
}
