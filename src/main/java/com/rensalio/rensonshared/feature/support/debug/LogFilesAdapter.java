/*
 * Feeds a list of files to a RecyclerView, one LogFileItemView per row, and passes row clicks
 * outward. Each holder gets an inner LogFileItemListener that reads the adapter's current outer
 * listener at click time. Because of that, setLogFileItemViewListener takes effect even for
 * holders that already exist, and a click while no outer listener is set is dropped. setLogFiles
 * replaces the whole list and redraws every row.
 */
package com.rensalio.rensonshared.feature.support.debug;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;

import java.io.File;
import java.util.Collection;
import java.util.List;

class LogFilesAdapter extends RecyclerView.Adapter<LogFilesAdapter.ItemViewHolder> {

    private final Context context;

    private List<File> logFiles;
    private LogFileItemViewListener logFileItemViewListener;

    LogFilesAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        // Until setLogFiles is first called, logFiles is null and the count is whatever
        // CollectionUtils.getSize gives for it.
        return CollectionUtils.getSize(logFiles);
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.logFileItemView.setFile(getLogFile(position));
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView, which requires
        // this; parent is used only for layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_item_log_files, parent, false);
        return new ItemViewHolder(itemView, new LogFileItemListener());
    }

    void setLogFileItemViewListener(LogFileItemViewListener logFileItemViewListener) {
        this.logFileItemViewListener = logFileItemViewListener;
    }

    void setLogFiles(Collection<File> files) {
        // The list is replaced rather than merged, and notifyDataSetChanged rebinds every visible
        // row without item animations.
        logFiles = CollectionUtils.asList(files);
        notifyDataSetChanged();
    }

    private File getLogFile(int position) {
        // The RecyclerView passes positions from 0 to getItemCount() - 1, so the index stays
        // inside the list last set.
        return logFiles.get(position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        LogFileItemView logFileItemView;

        private final LogFileItemViewListener logFileItemViewListener;

        private ItemViewHolder(View itemView, LogFileItemViewListener logFileItemViewListener) {
            super(itemView);
            this.logFileItemViewListener = logFileItemViewListener;
            // The listener is stored before binding, so a click routed through the binding always
            // finds it set.
            ButterKnife.bind(this, itemView);
        }

        void onLogFileClick() {
            // The file is read back from the row view, so it is whatever onBindViewHolder last set
            // on this recycled holder.
            logFileItemViewListener.onLogFileClick(logFileItemView, logFileItemView.getFile());
        }
    }

    private class LogFileItemListener implements LogFileItemViewListener {
        public void onLogFileClick(LogFileItemView view, File file) {
            if (logFileItemViewListener != null) {
                logFileItemViewListener.onLogFileClick(view, file);
            }
        }
    }

    interface LogFileItemViewListener {
        void onLogFileClick(LogFileItemView view, File file);
    }
}
