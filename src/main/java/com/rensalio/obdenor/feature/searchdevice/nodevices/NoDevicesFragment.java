/*
 * Shows the fragment_no_devices layout and passes its clicks to the host. A reason click becomes
 * an index for seeReasonDetails, and try-again goes to tryAgain. The host context must implement
 * NoDevicesViewListener. From onDetach until the next onAttach, a do-nothing listener takes the
 * host's place, so late clicks are dropped instead of reaching a detached host.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import android.content.Context;
import android.view.View;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.obdenor.R;

public class NoDevicesFragment extends BaseMvpFragment<NoDevicesView, NoDevicesPresenter> implements NoDevicesView {

    private static NoDevicesViewListener dummyViewListener = new NoDevicesViewListener() {
        @Override
        public void tryAgain() {

        }

        @Override
        public void seeReasonDetails(int reason) {

        }
    };

    private NoDevicesComponent noDevicesComponent;
    private NoDevicesViewListener noDevicesViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement NoDevicesViewListener.
        noDevicesViewListener = (NoDevicesViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        noDevicesViewListener = dummyViewListener;
    }

    @Override
    public NoDevicesPresenter createPresenter() {
        // noDevicesComponent is set only in injectDependencies, so that must run before this.
        return noDevicesComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        noDevicesComponent = DaggerNoDevicesComponent.create();
        noDevicesComponent.inject(this);
    }

    // Reason index: 0 = network cable, 1 = wifi dongle, 2 = troubleshooter
    void onReasonClick(View v) {
        int reason;
        switch (v.getId()) {
            case R.id.view_network_cable:
                reason = 0;
                break;
            case R.id.view_wifi_dongle:
                reason = 1;
                break;
            // Any other clicked view, view_troubleshooter included, maps to 2.
            default:
                reason = 2;
        }
        noDevicesViewListener.seeReasonDetails(reason);
    }

    void onTryAgain() {
        noDevicesViewListener.tryAgain();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_no_devices;
    }

    public interface NoDevicesViewListener {
        void seeReasonDetails(int reason);

        void tryAgain();
    }
}
