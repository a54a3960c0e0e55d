/*
 * Shows the closing screen of a reconfigure flow, whose back-to-settings button is forwarded to
 * the host activity through ResultViewListener. The listener is swapped between the host and a
 * no-op placeholder as the fragment attaches and detaches.
 */
package com.rensalio.obdenor.feature.linkwifi;

import android.content.Context;

import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.fragment.BaseFragment;
import com.rensalio.obdenor.R;

public class LinkWifiResultFragment extends BaseFragment implements MvpView {

    /**
     * Shared placeholder that keeps the listener field non-null while the fragment is detached, so
     * a late click does nothing instead of failing.
     */
    private static ResultViewListener dummyViewListener = new ResultViewListener() {
        @Override
        public void backToSettings() {
            /* NO-OP */
        }
    };

    private ResultViewListener resultViewListener = dummyViewListener;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_link_wifi_result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement ResultViewListener; any other host fails here with a
        // ClassCastException.
        resultViewListener = (ResultViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        resultViewListener = dummyViewListener;
    }

    @OnClick(R.id.button_back_to_settings)
    void onBackToSettings() {
        resultViewListener.backToSettings();
    }

    public interface ResultViewListener {

        void backToSettings();

    }
}
