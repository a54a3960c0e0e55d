/*
 * Shows a settings screen with the app version, the current language, a language picker and links
 * to the privacy statement and terms. onViewCreated finds the preference views, wires the link
 * clicks and creates the languages adapter. It then asks the presenter to load settings, and the
 * presenter calls back into the BaseSettingsView show methods. Choosing a language in the dialog
 * goes to presenter.selectLanguage. When that succeeds, showLanguageChanged retitles the host and
 * forwards the locale to the host listener. Subclasses supply the two URLs and decide how web page
 * and dialog fragments are shown.
 */
package com.rensalio.rensonshared.feature.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.card.WebPageFragment;
import com.rensalio.rensonshared.card.WebPageFragmentBuilder;
import com.rensalio.rensonshared.toolbar.BaseToolbarActivity;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.ui.util.ResourcesUtils;

import java.util.Collection;
import java.util.Locale;

public abstract class BaseSettingsFragment<V extends BaseSettingsView,
		P extends BaseSettingsPresenter<V>,
		VS extends BaseSettingsViewState<V>>
		extends BaseMvpViewStateFragment<V, P, VS>
		implements BaseSettingsView {

	private static final String TAG_SELECT_LANGUAGE_DIALOG = "select_language_dialog";

	/**
	 * No-op listener used while the fragment is not attached, so presenter callbacks that arrive
	 * after onDetach reach nothing.
	 */
	private static BaseSettingsViewListener dummyViewListener = new BaseSettingsViewListener() {
		@Override
		public void onLanguageChanged(Locale language) {
		}
	};

	protected abstract void showWebPageFragment(@NonNull WebPageFragment fragment);

	protected abstract void showDialogFragment(Fragment target, DialogFragment dialog, @Nullable String tag);

	private PreferenceView appVersionView;
	private PreferenceView languagePreferenceView;
	private LanguagesAdapter languagesAdapter;
	private BaseSettingsViewListener baseSettingsViewListener = dummyViewListener;

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// The host context must implement BaseSettingsViewListener; any other host makes this cast
		// throw ClassCastException when the fragment attaches.
		baseSettingsViewListener = (BaseSettingsViewListener) context;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		appVersionView = (PreferenceView) view.findViewById(R.id.view_app_version);
		languagePreferenceView = (PreferenceView) view.findViewById(R.id.view_language_preference);
		view.findViewById(R.id.view_privacy_statement).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View v) {
				openUrl(R.string.settings_privacy_statement, getPrivacyUrl());
			}
		});
		view.findViewById(R.id.view_terms_and_conditions).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View v) {
				openUrl(R.string.settings_terms_and_conditions, getTermsAndConditionsUrl());
			}
		});
		// Must run after languagePreferenceView is found and before loadSettings, because the
		// presenter's showLanguages callback writes into languagesAdapter.
		setupLanguagesAdapter();
		presenter.loadSettings(getContext());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Swaps back to the no-op listener so the detached activity is no longer referenced or
		// called.
		baseSettingsViewListener = dummyViewListener;
	}

	@Override
	public final void showAppVersion(final String appVersion) {
		appVersionView.setValueText(appVersion);
	}

	@Override
	public final void showLanguage(final String language) {
		languagePreferenceView.setValueText(language);
	}

	@Override
	public final void showLanguageChanged(final Locale locale) {
		// The host must be a BaseToolbarActivity; getActivity can return null once detached, which
		// the check below handles.
		final BaseToolbarActivity activity = (BaseToolbarActivity) getActivity();
		if (activity != null) {
			activity.setTitle(ResourcesUtils.getString(activity, R.string.settings_title, locale));
		}
		baseSettingsViewListener.onLanguageChanged(locale);
	}

	@Override
	public final void showLanguages(final Collection<Locale> languages) {
		languagesAdapter.setLanguages(languages);
	}

	protected abstract String getPrivacyUrl();

	protected abstract String getTermsAndConditionsUrl();

	/**
	 * Opens the URL in an external app when some activity can handle ACTION_VIEW for it. Otherwise
	 * it builds a WebPageFragment titled with the given string resource and lets the subclass show
	 * it in-app.
	 */
	private void openUrl(int titleId, String url) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (intent.resolveActivity(getContext().getPackageManager()) == null) {
			final WebPageFragment webPageFragment =
					new WebPageFragmentBuilder(getString(titleId), url).build();
			showWebPageFragment(webPageFragment);
		} else {
			startActivity(intent);
		}
	}

	private void setupLanguagesAdapter() {
		languagesAdapter = new LanguagesAdapter(getContext());
		languagePreferenceView.setOnClickListener(new SelectLanguageListener());
	}

	public interface BaseSettingsViewListener {
		void onLanguageChanged(Locale language);
	}

	/**
	 * Serves as the click handler on the language preference and as the item listener of the
	 * dialog it builds, so the chosen row comes back to this same object.
	 */
	private class SelectLanguageListener extends DebouncingOnClickListener implements DialogInterface.OnClickListener {
		@Override
		public void doClick(final View v) {
			final Dialog dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
					.setAdapter(languagesAdapter, this)
					.create();
			// Hides the dialog title so only the language list shows; this is set before the
			// dialog is wrapped and shown.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			final SimpleDialogFragment selectLanguageDialogFragment =
					SimpleDialogFragment.newInstance(dialog);
			showDialogFragment(BaseSettingsFragment.this, selectLanguageDialogFragment, TAG_SELECT_LANGUAGE_DIALOG);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// which is the tapped row's position in languagesAdapter, so getItem turns it into the
			// Locale to apply.
			presenter.selectLanguage(getContext(), languagesAdapter.getItem(which));
		}
	}
}
