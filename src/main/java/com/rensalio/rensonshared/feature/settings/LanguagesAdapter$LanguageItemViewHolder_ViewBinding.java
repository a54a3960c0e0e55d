/*
 * Finds the LanguageItemView with id view_language_item inside a picker row and stores it in the
 * holder's languageItemView field. unbind clears that field and the target, and may succeed only
 * once.
 */
package com.rensalio.rensonshared.feature.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class LanguagesAdapter$LanguageItemViewHolder_ViewBinding implements Unbinder {
	private LanguagesAdapter.LanguageItemViewHolder target;

	public LanguagesAdapter$LanguageItemViewHolder_ViewBinding(LanguagesAdapter.LanguageItemViewHolder target,
															   View source) {
		this.target = target;

		target.languageItemView = Utils.findRequiredViewAsType(source, R.id.view_language_item, "field 'languageItemView'", LanguageItemView.class);
	}

	@Override
	public void unbind() {
		LanguagesAdapter.LanguageItemViewHolder target = this.target;
		// Unbinding twice throws IllegalStateException because target is already null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.languageItemView = null;
	}
}
