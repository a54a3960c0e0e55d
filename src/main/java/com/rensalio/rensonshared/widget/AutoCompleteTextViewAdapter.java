/*
 * Serves an AutoCompleteTextView's dropdown from a list of items of any type, with subclasses
 * supplying each item's display text and search text. setItems stores the full list and shows all
 * of it. The filter then picks the items whose search text contains the typed text, ignoring case,
 * and publishes them into filteredItems, which backs getCount, getItem and getView. Each row
 * underlines the first match of the last published constraint in its display text, and
 * setSelection writes the selected item's display text into the field.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AutoCompleteTextViewAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * One filter instance is reused for every filtering request.
     */
    private final Filter filter = new AutoCompleteItemFilter();
    private final AutoCompleteTextView autoCompleteTextView;
    /**
     * Rows currently offered; replaced on each setItems call and on each published filter result.
     */
    private final List<T> filteredItems = new ArrayList<>();

    private List<T> items;
    private T selectedItem;

    /**
     * Last constraint the filter published, used only to underline matches in rows.
     */
    private CharSequence constraint;

    protected AutoCompleteTextViewAdapter(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    @Override
    public final int getCount() {
        return filteredItems.size();
    }

    @Override
    public final T getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever the filtered list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AutoCompleteItemViewHolder holder;
        // A recycled view is reused only when it carries a holder in its tag, which the holder's
        // constructor sets.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.auto_complete_item_form, parent, false);
            holder = new AutoCompleteItemViewHolder(convertView);
        } else {
            holder = (AutoCompleteItemViewHolder) convertView.getTag();
        }
        holder.simpleItemView.setTitle(asUnderlinedString(getItem(position)));
        return holder.itemView;
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

    public final T getSelection() {
        return selectedItem;
    }

    public final void setItems(Collection<T> items) {
        this.items = CollectionUtils.asList(items);
        this.filteredItems.clear();
        // Shows every item until the next filter result; items must not be null, since addAll
        // rejects null.
        this.filteredItems.addAll(items);

        notifyDataSetChanged();
    }

    public void setSelection(T selection) {
        if (selection != selectedItem) {
            selectedItem = selection;
        }
        // A null selection writes null text into the field.
        autoCompleteTextView.setText(getSelectedItemDisplayText());
    }

    protected String getSelectedItemDisplayText() {
        if (selectedItem == null) {
            return null;
        } else {
            return getDisplayText(selectedItem);
        }
    }

    /**
     * Underlines the first case-insensitive match of the constraint in the display text. For
     * example, display text "Living Room" with constraint "room" gives index 7, so characters 7 to
     * 11 are underlined. Matching here uses the display text while filtering uses the search text,
     * so a row can match without any underline.
     */
    private SpannableString asUnderlinedString(T item) {
        String itemName = getDisplayText(item);
        if (itemName == null) {
            return new SpannableString("");
        } else {
            SpannableString underlinedString = new SpannableString(itemName);
            if (constraint == null) {
                return underlinedString;
            } else {
                int startIndex = itemName.toLowerCase().indexOf(constraint.toString().toLowerCase());
                if (startIndex != -1) {
                    UnderlineSpan span = new UnderlineSpan();
                    underlinedString.setSpan(span, startIndex, startIndex + constraint.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                return underlinedString;
            }
        }
    }

    private Context getContext() {
        return autoCompleteTextView.getContext();
    }

    private Collection<T> getFilteredItems(CharSequence constraint) {
        List<T> filteredItems = new ArrayList<>();
        // Case-insensitive substring test on the search text; an empty constraint matches every
        // item, and getSearchText must not return null.
        for (T item : items) {
            String itemName = getSearchText(item);
            if (itemName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    protected abstract String getDisplayText(T item);

    protected abstract String getSearchText(T item);

    static class AutoCompleteItemViewHolder {

        @BindView(R.id.view_simple_item)
        SimpleItemView simpleItemView;

        private final View itemView;

        private AutoCompleteItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    private class AutoCompleteItemFilter extends Filter {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // When a row is picked, the field receives the item's display text.
            return getDisplayText((T) resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = null;
            // A null constraint or no items gives null results, which publishResults treats as a
            // request to show everything.
            if (constraint != null && items != null) {
                filterResults = new FilterResults();
                filterResults.values = getFilteredItems(constraint);
                filterResults.count = ((Collection) filterResults.values).size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Stored before notifyDataSetChanged so that rows redrawn next underline the new
            // constraint.
            AutoCompleteTextViewAdapter.this.constraint = constraint;
            filteredItems.clear();
            if (results != null) {
                filteredItems.addAll((Collection<T>) results.values);
            } else if (items != null) {
                filteredItems.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
}
