/*
 * Supplies rows for the language picker dialog from the locales passed to setLanguages, which also
 * refreshes the list. Each row is inflated once, and its LanguageItemViewHolder is kept in the
 * view tag for reuse.
 */
package com.rensalio.rensonshared.feature.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

class LanguagesAdapter extends BaseAdapter {

	static class LanguageItemViewHolder {
		@BindView(R.id.view_language_item)
		LanguageItemView languageItemView;

		private final View itemView;

		private LanguageItemViewHolder(View itemView) {
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
			// Storing the holder in the tag is what lets getView reuse the row instead of
			// inflating it again.
			itemView.setTag(this);
		}
	}

	private final Context context;
	private List<Locale> languages;

	LanguagesAdapter(final Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return CollectionUtils.getSize(languages);
	}

	@Override
	public Locale getItem(final int position) {
		// The position comes straight from the dialog's item click, so it indexes the list most
		// recently set by setLanguages.
		return languages.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		LanguageItemViewHolder viewHolder;
		// Reuses a row only when it carries a holder tag; otherwise a new row is inflated and
		// tagged.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new LanguageItemViewHolder(LayoutInflater
					.from(context)
					.inflate(R.layout.recycler_item_languages, parent, false));
		} else {
			viewHolder = (LanguageItemViewHolder) convertView.getTag();
		}
		viewHolder.languageItemView.setLanguage(getItem(position));
		return viewHolder.itemView;
	}

	void setLanguages(final Collection<Locale> languages) {
		this.languages = CollectionUtils.asList(languages);
		notifyDataSetChanged();
	}
}
