/*
 * Adapts the shared error list adapter to this screen's row layout. The base adapter receives the
 * error item layout through getErrorItemLayout, while this class only fills in the timestamp text.
 */
package com.rensalio.obdenor.feature.support.errors;

import android.view.View;
import android.widget.TextView;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.errors.global.BaseErrorsAdapter;
import com.rensalio.rensonshared.feature.errors.global.ErrorItemLayout;
import com.rensalio.rensonshared.feature.errors.global.ErrorItemViewListener;
import com.rensalio.rensonshared.model.device.ErrorWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ErrorsAdapter extends BaseErrorsAdapter<ErrorsAdapter.ItemViewHolder> {

    /**
     * Day/month/four-digit year followed by 24-hour time. The default locale is read once, when
     * the class loads, and all adapters share this one formatter.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    ErrorsAdapter(ErrorItemViewListener listener) {
        super(listener);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, ErrorWrapper error) {
        holder.dateText.setText(DATE_FORMAT.format(error.getTimestamp()));
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(View itemView, ErrorItemViewListener listener) {
        return new ItemViewHolder(itemView, listener);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.recycler_item_errors;
    }

    static class ItemViewHolder extends BaseErrorsAdapter.ItemViewHolder {
        ErrorItemLayout errorItemLayout;
        TextView dateText;

        /**
         * The constructor is private, so holders are created only inside ErrorsAdapter, through
         * onCreateViewHolder.
         */
        private ItemViewHolder(View itemView, ErrorItemViewListener listener) {
            super(itemView, listener);
        }

        @Override
        protected ErrorItemLayout getErrorItemLayout() {
            return errorItemLayout;
        }
    }
}
