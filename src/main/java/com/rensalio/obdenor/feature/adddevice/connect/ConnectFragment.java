/*
 * Shows the connect step of adding a device. On view creation it hands the discovered device and
 * Wi-Fi info to ConnectPresenter, turns an animated spinner on and off as the presenter reports
 * progress, and passes each outcome to the host Activity through ConnectViewListener. The Activity
 * must implement that listener because onAttach casts the context to it. While no Activity is
 * attached, a no-op listener takes its place, so presenter results that arrive late do nothing.
 * discoveredDevice and wifiInfo are package-visible so ConnectFragmentBuilder can fill them, and
 * ConnectFragment_ViewBinding fills imgViewSpinner.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.connectdevice.ConnectDeviceMvpFragment;
import com.rensalio.rensonshared.model.device.WifiMode;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

public class ConnectFragment extends ConnectDeviceMvpFragment<ConnectView, ConnectPresenter>
                             implements ConnectView {
    /**
     * Shared no-op listener, used before onAttach and after onDetach, so calls arriving then do
     * nothing instead of reaching a stale Activity.
     */
    private static ConnectViewListener dummyViewListener = new ConnectViewListener() {
        @Override
        public void deviceAdded() {

        }

        @Override
        public void deviceAlreadyLinked() {

        }

        @Override
        public void addDeviceFailed() {

        }

        @Override
        public void deviceNotCalibrated() {

        }

        @Override
        public void linkHomeNetwork(String networkName) {

        }
    };
    private ConnectComponent connectComponent;
    private ConnectViewListener connectViewListener = dummyViewListener;

    DiscoveredDeviceInfo discoveredDevice;

    WifiInfo wifiInfo;
    ImageView imgViewSpinner;

    public ConnectFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ConnectViewListener, so every
        // host Activity must.
        connectViewListener = (ConnectViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the whole add flow as soon as the view exists, so discoveredDevice and wifiInfo
        // must already hold the fragment arguments here.
        presenter.addDevice(discoveredDevice, wifiInfo);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Going back to the no-op listener keeps results that arrive after detachment away from
        // the old Activity.
        connectViewListener = dummyViewListener;
    }

    @Override
    public ConnectPresenter createPresenter() {
        // connectComponent is null until injectDependencies has run, so that call must come first.
        return connectComponent.presenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_device;
    }

    @Override
    public void injectDependencies() {
        // getContext() must return the attached context here, because the parent component is
        // looked up from it.
        connectComponent = DaggerConnectComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        // DaggerConnectComponent's inject does nothing for this fragment, which has no injected
        // fields; the presenter is supplied through createPresenter instead.
        connectComponent.inject(this);
    }

    @Override
    public void showAddDeviceFailed() {
        connectViewListener.addDeviceFailed();
    }

    @Override
    public void showAddingDevice(boolean addingDevice) {
        // Adding and connecting share one spinner, so the last call decides what shows:
        // showConnectingDevice(true) followed by showAddingDevice(false) leaves it hidden.
        showLoading(addingDevice);
    }

    @Override
    public void showConnectingDevice(boolean connectingDevice) {
        showLoading(connectingDevice);
    }

    @Override
    public void showDeviceAdded() {
        connectViewListener.deviceAdded();
    }

    @Override
    public void showDeviceAlreadyLinked() {
        connectViewListener.deviceAlreadyLinked();
    }

    @Override
    public void showDeviceNotCalibrated() {
        connectViewListener.deviceNotCalibrated();
    }

    @Override
    public void showLinkHomeNetwork(String ssidd) {
        connectViewListener.linkHomeNetwork(ssidd);
    }

    @Override
    public void showWifiStatus(WifiMode wifiMode) {
        // Intentionally empty: the presenter reacts to the wifi status itself.
    }

    /**
     * Stores the new device first, so a later onViewCreated starts from it. It then asks the
     * presenter to re-read connected-device info instead of running the full connect.
     */
    public void retry(DiscoveredDeviceInfo discoveredDevice) {
        this.discoveredDevice = discoveredDevice;
        presenter.retry(this.discoveredDevice);
    }

    /**
     * The spinner's drawable must be an AnimationDrawable, or the cast throws ClassCastException.
     * INVISIBLE, unlike GONE, keeps its layout space.
     */
    private void showLoading(boolean showLoading) {
        if (showLoading) {
            imgViewSpinner.setVisibility(View.VISIBLE);
            ((AnimationDrawable)imgViewSpinner.getDrawable()).start();
        } else {
            imgViewSpinner.setVisibility(View.INVISIBLE);
            ((AnimationDrawable)imgViewSpinner.getDrawable()).stop();
        }
    }

    /**
     * The host Activity implements this to receive the final outcome of the connect step; each
     * method is reached from one ConnectView show method.
     */
    public interface ConnectViewListener {
        void deviceAdded();

        void deviceAlreadyLinked();

        void addDeviceFailed();

        void deviceNotCalibrated();

        void linkHomeNetwork(String ssidd);
    }
}
