/*
 * Row view in the language picker that shows the display name of one locale, using the
 * view_language_item layout.
 */
package com.rensalio.rensonshared.feature.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.util.LocaleUtils;

import java.util.Locale;

public class LanguageItemView extends BaseFrameLayout {

	@BindView(R.id.text_language)
	TextView languageText;

	public LanguageItemView(final Context context) {
		super(context);
	}

	public LanguageItemView(final Context context,
						   final AttributeSet attrs) {
		super(context, attrs);
	}

	public LanguageItemView(final Context context,
						   final AttributeSet attrs,
						   final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_language_item;
	}

	/**
	 * languageText is filled by LanguageItemView_ViewBinding, so this only works after binding.
	 * The text comes from LocaleUtils.getDisplayLanguage, the same name the presenter sorts by.
	 */
	void setLanguage(final Locale language) {
		languageText.setText(LocaleUtils.getDisplayLanguage(language));
	}
}
