/*
 * Binds the holder's LogFileItemView from the item layout and sends taps on that view to the
 * holder's onLogFileClick.
 */
package com.rensalio.rensonshared.feature.support.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class LogFilesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private LogFilesAdapter.ItemViewHolder target;

    private View viewSource;

    public LogFilesAdapter$ItemViewHolder_ViewBinding(final LogFilesAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView then throws if the view found
        // is not a LogFileItemView.
        view = Utils.findRequiredView(source, R.id.view_log_file_item, "field 'logFileItemView' and method 'onLogFileClick'");
        target.logFileItemView = Utils.castView(view, R.id.view_log_file_item, "field 'logFileItemView'", LogFileItemView.class);
        // Kept so that unbind can remove the click listener from the same view it was attached to.
        viewSource = view;
        // The debouncing listener ignores further taps until the current one has been dispatched,
        // so a quick double tap opens a file once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onLogFileClick();
            }
        });
    }

    @Override public void unbind() {
        LogFilesAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logFileItemView = null;

        // Removing the listener keeps later taps on this view from calling a holder whose field
        // has been cleared.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
