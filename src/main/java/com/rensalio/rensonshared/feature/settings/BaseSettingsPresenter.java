/*
 * Feeds the settings view its data. loadSettings pushes the sorted language list, the display name
 * of the default locale and the app version. selectLanguage applies a new locale through the
 * subclass hook and LocaleUtils.
 */
package com.rensalio.rensonshared.feature.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.util.LocaleUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public abstract class BaseSettingsPresenter<V extends BaseSettingsView> extends BaseMvpPresenter<V> {

	protected BaseSettingsPresenter(Class<V> viewType) {
		super(viewType);
	}

	void loadSettings(Context context) {
		loadLanguages();
		getView().showLanguage(LocaleUtils.getDisplayLanguage(Locale.getDefault()));
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// For example, a versionName of 1.2 is shown as v1.2. If the package lookup fails, the
			// version view is left unchanged and only a warning is logged.
			getView().showAppVersion("v" + pInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(getClass().getSimpleName(), "Unable to get the app version");
		}
	}

	void selectLanguage(Context context, @NonNull Locale language) {
		setLocale(language);
		// setLocale runs for every selection, but the view is told only when
		// LocaleUtils.setLanguage returns true.
		if (LocaleUtils.setLanguage(context, language)) {
			getView().showLanguageChanged(language);
		}
	}

	private void loadLanguages() {
		// Sorts by display name; two locales with the same display name compare equal, so the set
		// keeps only the first one added.
		final Set<Locale> languages = new TreeSet<>(new Comparator<Locale>() {
			@Override
			public int compare(final Locale o1, final Locale o2) {
				return LocaleUtils.getDisplayLanguage(o1).compareTo(LocaleUtils.getDisplayLanguage(o2));
			}
		});
		languages.addAll(Arrays.asList(LocaleUtils.getSupportedLocales()));
		getView().showLanguages(languages);
	}

	protected abstract void setLocale(Locale language);
}
