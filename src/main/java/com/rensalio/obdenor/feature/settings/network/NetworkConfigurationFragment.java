/*
 * Shows the network configuration of a linked device and lets the user start linking or
 * reconfiguring its Wi-Fi. After each availability change the presenter calls the show methods to
 * fill the rows. Three of those calls only cache strings (network name, status name, warranty
 * number), which onLinkWifi and the dialog listener later pass to the hosting context through
 * NetworkConfigurationViewListener. That listener is the host between onAttach and onDetach, and a
 * static no-op listener at other times.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.ui.util.ViewUtils;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.DeviceAvailability;

import javax.inject.Inject;

public class NetworkConfigurationFragment
        extends AvailabilityMvpFragment<NetworkConfigurationView, NetworkConfigurationPresenter>
        implements NetworkConfigurationView {

    /**
     * No-op listener used while detached, so calls arriving then do nothing instead of reaching an
     * old host.
     */
    private static NetworkConfigurationViewListener dummyViewListener = new NetworkConfigurationViewListener() {
        @Override
        public void linkToHomeWifi(String deviceNetworkName, String warrantyNumber) {}

        @Override
        public void showNetworkResetSteps(String deviceNetworkName, String warrantyNumber) {}
    };

    public interface NetworkConfigurationViewListener {
        void linkToHomeWifi(String deviceNetworkName, String warrantyNumber);
        void showNetworkResetSteps(String deviceNetworkName, String warrantyNumber);
    }

    private class ReconfigureWifiDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener {

        @Override
        public void onPositiveButtonClicked() {
            // Availability monitoring stops before the hand-off to the host, whichever branch
            // follows.
            presenter.stopMonitoringDeviceAvailability();

            // ONLINE and OFFLINE lead to the reset steps; every other status, including LINKED,
            // FAILED and CONNECTING, goes to linking with home Wi-Fi.
            switch (NetworkConfigurationStatus.valueOf(linkedStatusEnumName)) {
                case ONLINE:
                case OFFLINE:
                    networkConfigurationViewListener.showNetworkResetSteps(deviceNetworkName, warrantyNumber);
                    break;
                default:
                    networkConfigurationViewListener.linkToHomeWifi(deviceNetworkName, warrantyNumber);
            }
        }

        @Override
        public void onNegativeButtonClicked() {}
    }

    View infoLabel;

    PreferenceView connectionTypeView;

    PreferenceView statusView;

    View deviceAvailableView;

    View connectionTypeWifiView;

    PreferenceView networkNameView;

    PreferenceView signalStrengthView;

    PreferenceView networkSpeedView;

    PreferenceView ipAddressView;

    PreferenceView macAddressView;

    View reconfigureWifiView;

    TextView reconfigureWifiLabel;

    View[] deviceOnlineViews;

    /**
     * Filled from the fragment arguments by NetworkConfigurationFragmentBuilder.injectArguments;
     * onLinkWifi skips its control check when it is null.
     */
    CloudDevice linkedDevice;

    private NetworkConfigurationComponent networkConfigurationComponent;

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    String deviceNetworkName;

    /**
     * Kept as the enum name so it can be saved as a String; it starts at UNKNOWN so valueOf works
     * before showStatus has run.
     */
    String linkedStatusEnumName = NetworkConfigurationStatus.UNKNOWN.name();

    String warrantyNumber;

    private NetworkConfigurationViewListener networkConfigurationViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement NetworkConfigurationViewListener, otherwise this cast
        // throws ClassCastException.
        networkConfigurationViewListener = (NetworkConfigurationViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        networkConfigurationViewListener = dummyViewListener;
    }

    /**
     * Relies on networkConfigurationComponent, which only injectDependencies assigns, so
     * injectDependencies has to run first.
     */
    @Override
    public NetworkConfigurationPresenter createPresenter() {
        return networkConfigurationComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // No navigation module is given, so the builder creates a default one; the library
        // component is fetched from the application through this fragment's context.
        networkConfigurationComponent = DaggerNetworkConfigurationComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        networkConfigurationComponent.inject(this);
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability availability) {
        super.showDeviceAvailability(availability);

        // AVAILABLE shows the detail panel and hides the info label; any other availability value
        // does the reverse.
        if (availability == DeviceAvailability.AVAILABLE) {
            deviceAvailableView.setVisibility(View.VISIBLE);
            infoLabel.setVisibility(View.GONE);
        } else {
            deviceAvailableView.setVisibility(View.GONE);
            infoLabel.setVisibility(View.VISIBLE);
        }

        // Everything is made visible first so the presenter's following show calls only hide what
        // does not apply; for example, ETHERNET then hides the Wi-Fi rows through
        // showConnectionType.
        resetViewVisibilities();
        presenter.loadNetworkConfiguration(availability);
    }

    @Override
    public void showConnectionType(ConnectionType connectionType) {
        connectionTypeView.setValueText(connectionType.getTextResId());

        // Any type other than ETHERNET, including UNKNOWN, keeps the Wi-Fi details and the
        // reconfigure row visible.
        connectionTypeWifiView.setVisibility(connectionType == ConnectionType.ETHERNET ? View.GONE : View.VISIBLE);
        reconfigureWifiView.setVisibility(connectionType == ConnectionType.ETHERNET ? View.GONE : View.VISIBLE);
    }

    /**
     * Only cached for the link or reset hand-off; nothing on screen shows it.
     */
    @Override
    public void showDeviceNetworkName(String deviceNetworkName) {
        this.deviceNetworkName = deviceNetworkName;
    }

    @Override
    public void showDeviceOnline(boolean isOnline) {
        ViewUtils.setVisibility(isOnline ? View.VISIBLE : View.GONE, deviceOnlineViews);

        reconfigureWifiView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHomeNetworkName(String networkName) {
        networkNameView.setValueText(networkName);
    }

    @Override
    public void showIpAddress(String ipAddress) {
        ipAddressView.setValueText(ipAddress);
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter, true, R.string.network_configuration_loading);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showLoadingError(String message) {
        // The message is inserted into the formatted error string and shown as a short centered
        // toast.
        GravityToast.makeCenteredText(getContext(),
                getString(R.string.network_configuration_loading_error, message),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMacAddress(String macAddress) {
        macAddressView.setValueText(macAddress);
    }

    @Override
    public void showNetworkSpeed(NetworkSpeed networkSpeed) {
        networkSpeedView.setValueText(networkSpeed.getTextResId());
    }

    @Override
    public void showSignalStrength(SignalStrength signalStrength) {
        signalStrengthView.setValueText(signalStrength.getTextResId());
    }

    @Override
    public void showStatus(NetworkConfigurationStatus configurationStatus) {
        // Stored before the views are updated, so a later onLinkWifi or dialog click uses the
        // latest status.
        this.linkedStatusEnumName = configurationStatus.name();

        statusView.setValueText(configurationStatus.getTextResId());
        statusView.setValueTextColor(configurationStatus.getColor(getContext()));
        // NOT_LINKED labels the action as linking Wi-Fi; every other status labels it as
        // reconfiguring.
        reconfigureWifiLabel.setText(configurationStatus == NetworkConfigurationStatus.NOT_LINKED ?
                R.string.network_configuration_link_wifi : R.string.network_configuration_reconfigure_wifi);
    }

    @Override
    public void showWarrantyNumber(String warrantyNumber) {
        this.warrantyNumber = warrantyNumber;
    }

    void onLinkWifi() {
        // A device the user cannot control gets the renter alert and nothing else; a null
        // linkedDevice skips this check.
        if (linkedDevice != null && !linkedDevice.getUserCanControl()) {
            AlertUtils.showRenterAlert(getContext());
            return;
        }

        // Statuses that already involve a link ask for confirmation first; the rest, such as
        // NOT_LINKED or UNKNOWN, go straight to linking.
        switch (NetworkConfigurationStatus.valueOf(linkedStatusEnumName)) {
            case CONNECTING:
            case FAILED:
            case NO_INTERNET:
            case LINKED:
            case ONLINE:
            case OFFLINE:
                ObdenorDialogFragment dialogFragment = ObdenorDialogFragment.newInstance(R.string.network_configuration_reconfigure_wifi,
                        getString(R.string.network_configuration_reconfigure_wifi_warning),
                        R.string.cancel,
                        R.string.ok);
                dialogFragment.setObdenorDialogViewListener(new ReconfigureWifiDialogListener());
                fragmentTransactionStarter.showDialogFragment(this, dialogFragment);
                break;
            default:
                // Monitoring is stopped before the hand-off, as on the dialog's positive path.
                presenter.stopMonitoringDeviceAvailability();
                networkConfigurationViewListener.linkToHomeWifi(deviceNetworkName, warrantyNumber);
        }

    }

    /**
     * Makes visible again whatever showConnectionType and showDeviceOnline may have hidden during
     * the previous load.
     */
    private void resetViewVisibilities() {
        ViewUtils.setVisibility(View.VISIBLE, deviceOnlineViews);

        connectionTypeWifiView.setVisibility(View.VISIBLE);
        reconfigureWifiView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_network_configuration;
    }
}
