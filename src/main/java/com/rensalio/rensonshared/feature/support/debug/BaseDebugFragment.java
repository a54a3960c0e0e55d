/*
 * Shows a card listing log files whose paths are held in logs, and lets the user share them all or
 * open one. On view creation the recycler is set up first, and then the presenter filters the
 * paths down to files that exist and calls back showLogFiles. That order matters because
 * showLogFiles writes into the adapter that setup creates. A row click passes from the adapter's
 * listener to the host activity through DebugViewListener, which holds a no-op object from detach
 * until the next attach.
 */
package com.rensalio.rensonshared.feature.support.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.card.BaseMvpCardFragment;
import com.rensalio.ui.widget.ColorDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseDebugFragment<P extends BaseDebugPresenter> extends BaseMvpCardFragment<DebugView, P> implements DebugView {

    /**
     * No-op listener used while no host is attached, so a row click after onDetach does nothing
     * instead of reaching an activity that has gone.
     */
    private static DebugViewListener dummyViewListener = new DebugViewListener() {
        public void showLogFile(File file) { /* intentionally empty */ }
    };

    RecyclerView logFilesRecycler;

    public ArrayList<String> logs;
    private DebugViewListener debugViewListener = dummyViewListener;

    private LogFilesAdapter logFilesAdapter;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement DebugViewListener, or this cast throws
        // ClassCastException during attach.
        debugViewListener = (DebugViewListener) context;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLogFilesRecycler();
        presenter.loadLogFiles(logs);
    }

    @Override public void onDetach() {
        super.onDetach();
        debugViewListener = dummyViewListener;
    }

    @Override public final int getCardLayoutRes() {
        return R.layout.card_debug;
    }

    @Override public final String getCardTitle(Context context) {
        return context.getString(R.string.debug_title);
    }

    @Override public final int getCardActionRes() {
        return R.string.share;
    }

    @Override public final void onCardAction() {
        // Builds one share intent carrying a content URI for every path in logs, whether or not
        // the file was listed on screen.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uris = new ArrayList<>();

        for (String log : logs) {
            // FileProvider resolves each file with the authority named by the file_provider string
            // and throws IllegalArgumentException for a file outside the provider's configured
            // paths.
            Uri uri = FileProvider.getUriForFile(getContext(), getString(R.string.file_provider), new File(log));
            uris.add(uri);
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // A text wildcard type lets any receiver that accepts a text subtype offer to take the
        // streams.
        shareIntent.setType("text/*");
        // A null title leaves the system chooser with its default heading.
        startActivity(Intent.createChooser(shareIntent, null));
    }

    @Override public final boolean hasInputFields() {
        return false;
    }

    @Override public final void showLogFiles(Collection<File> files) {
        logFilesAdapter.setLogFiles(files);
    }

    private void setupLogFilesRecycler() {
        logFilesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Fixed size means adapter updates do not make the recycler re-measure itself, which
        // relies on its size not depending on its content.
        logFilesRecycler.setHasFixedSize(true);

        logFilesAdapter = new LogFilesAdapter(getContext());
        logFilesAdapter.setLogFileItemViewListener(new LogFileItemListener());
        logFilesRecycler.setAdapter(logFilesAdapter);

        ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration(ContextCompat.getColor(getContext(),
                R.color.colorBackgroundDark), getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        logFilesRecycler.addItemDecoration(dividerItemDecoration);
    }

    private class LogFileItemListener implements LogFilesAdapter.LogFileItemViewListener {
        public void onLogFileClick(LogFileItemView view, File file) {
            debugViewListener.showLogFile(file);
        }
    }

    public interface DebugViewListener {
        void showLogFile(File file);
    }
}
