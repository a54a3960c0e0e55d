/*
 * Base fragment for support screens that wires the contact, FAQ and optional debug-log entries to
 * its presenter and to the hosting context. From attach to detach, the host receives navigation
 * requests through BaseSupportViewListener; outside that window a shared no-op listener absorbs
 * clicks. On each resume the debug entry is shown or hidden from a stored preference. Its clicks
 * ask the presenter for log file names, which return through showDebugLogs to the host.
 */
package com.rensalio.rensonshared.feature.support.global;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.util.PreferenceUtils;

import java.util.Collection;

public abstract class BaseSupportFragment<V extends BaseSupportView, P extends BaseSupportPresenter<V>> extends BaseMvpFragment<V, P> implements BaseSupportView {

    public interface BaseSupportViewListener {
        void showFrequentlyAskedQuestion();

        void showDebugLogs(Collection<String> filenames);

        void contactObdenor();
    }

    /**
     * The listener is stateless and does nothing, so one static instance is shared by all
     * fragments.
     */
    private static BaseSupportViewListener dummyViewListener = new BaseSupportViewListener() {

        @Override
        public void showFrequentlyAskedQuestion() {

        }

        @Override
        public void showDebugLogs(Collection<String> filenames) {

        }

        @Override
        public void contactObdenor() {

        }
    };

    private BaseSupportViewListener supportViewListener = dummyViewListener;
    private View debugView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement BaseSupportViewListener, or this cast throws
        // ClassCastException.
        supportViewListener = (BaseSupportViewListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This entry is optional: layouts without R.id.view_debug get no debug entry. In contrast,
        // view_contact and view_faq are used without a null check and must exist.
        debugView = view.findViewById(R.id.view_debug);
        if (debugView != null) {
            // Debounced listeners drop rapid repeat taps, so one tap does not trigger the action
            // twice.
            debugView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    presenter.loadDebugLogs();
                }
            });
        }
        view.findViewById(R.id.view_contact).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                supportViewListener.contactObdenor();
            }
        });
        view.findViewById(R.id.view_faq).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                supportViewListener.showFrequentlyAskedQuestion();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored flag, so a debug entry enabled on another support screen also
        // appears here.
        showDebugAccessible(PreferenceUtils.isDebugLogsVisible(getContext()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        supportViewListener = dummyViewListener;
    }

    @Override
    public void showDebugAccessible(boolean show) {
        // The flag is saved before the view changes, so the choice outlasts this screen and is
        // read back in onResume.
        PreferenceUtils.setDebugLogsVisible(getContext(), show);
        if (debugView != null) {
            // GONE rather than INVISIBLE, so the hidden entry takes up no space.
            debugView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void showDebugLogs(Collection<String> filenames) {
        supportViewListener.showDebugLogs(filenames);
    }

}
