/*
 * Attaches the text_language TextView of a LanguageItemView to its languageText field, with
 * findRequiredViewAsType failing if that view is absent. unbind clears the field again.
 */
package com.rensalio.rensonshared.feature.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class LanguageItemView_ViewBinding implements Unbinder {
	private LanguageItemView target;

	public LanguageItemView_ViewBinding(LanguageItemView target) {
		this(target, target);
	}

	public LanguageItemView_ViewBinding(LanguageItemView target, View source) {
		this.target = target;

		target.languageText = Utils.findRequiredViewAsType(source, R.id.text_language, "field 'languageText'", TextView.class);
	}

	@Override
	public void unbind() {
		LanguageItemView target = this.target;
		// A second unbind on the same binding throws instead of silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.languageText = null;
	}
}
