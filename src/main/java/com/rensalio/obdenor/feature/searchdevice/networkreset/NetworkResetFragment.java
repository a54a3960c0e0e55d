/*
 * Shows the network reset steps for a device network and connects them to the presenter and the
 * host activity. Three sources feed state into the fragment: deviceNetworkName comes from the
 * arguments, warrantyNumber is kept across recreation, and a Dagger component supplies the
 * presenter and the transaction starter. The presenter reports back through the NetworkResetView
 * callbacks. Those callbacks update the fields, the location-permission and location-services
 * warnings, and the listener in the host activity. Wi-Fi monitoring runs only while the device is
 * available and no location warning is showing.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.karumi.dexter.PermissionToken;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.obdenor.widget.NumberedSimpleItemView;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.DeviceAvailability;

import icepick.State;

import javax.inject.Inject;

public class NetworkResetFragment extends AvailabilityMvpFragment<NetworkResetView, NetworkResetPresenter> implements NetworkResetView {

    private static final int REQUEST_CODE_APP_SETTINGS = 10;
    private static final int REQUEST_CODE_LOCATION_SERVICES = 11;

    /**
     * Used as a no-op listener while the fragment is detached, so callbacks that arrive then never
     * need a null check.
     */
    private static NetworkResetViewListener dummyViewListener = new NetworkResetViewListener() {

        @Override
        public void deviceNetworkNameChange(String deviceNetworkName) {
        }

        @Override
        public void warrantyNumberChanged(String warrantyNumber) {
        }

        @Override
        public void networkConnected(String deviceNetworkName) {
        }

        @Override
        public void seeStepDetails(int step) {
        }
    };

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    @Arg
    String deviceNetworkName;

    @State
    String warrantyNumber;

    @BindView(R.id.view_reasons)
    View reasonsView;

    @BindView(R.id.view_connect_network)
    NumberedSimpleItemView connectNetworkView;

    @BindViews({R.id.text_location_services, R.id.button_location_services})
    View[] locationServicesViews;

    @BindViews({R.id.text_location_permission, R.id.button_location_permission})
    View[] locationPermissionViews;

    private NetworkResetViewListener networkResetViewListener = dummyViewListener;
    private NetworkResetComponent networkResetComponent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement NetworkResetViewListener; any other host fails here with
        // a ClassCastException.
        this.networkResetViewListener = (NetworkResetViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the presenter to format the argument name; the result comes back through
        // showDisplayDeviceNetworkName.
        presenter.loadDisplayDeviceNetworkName(deviceNetworkName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.networkResetViewListener = dummyViewListener;
    }

    @Override
    public NetworkResetPresenter createPresenter() {
        // Needs injectDependencies to have run first; otherwise networkResetComponent is still
        // null.
        return networkResetComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // No NavigationModule is set, so the builder creates a default one.
        networkResetComponent = DaggerNetworkResetComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        networkResetComponent.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_network_reset;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: coming back from either settings screen hides the matching
        // warning, and the warning is shown again only if the presenter reports the restriction
        // again.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            ViewUtils.setVisibility(View.GONE, locationPermissionViews);
        } else if (requestCode == REQUEST_CODE_LOCATION_SERVICES) {
            ViewUtils.setVisibility(View.GONE, locationServicesViews);
        }
        setReasonsViewVisibility();
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability availability) {
        super.showDeviceAvailability(availability);

        // Monitoring runs only when both hold: the device is AVAILABLE and reasonsView is visible,
        // which means no location warning is showing. In every other case any running monitoring
        // is stopped.
        if (availability == DeviceAvailability.AVAILABLE && reasonsView.getVisibility() == View.VISIBLE) {
            presenter.startMonitoringWifi(getActivity(), deviceNetworkName, warrantyNumber);
        } else {
            presenter.stopMonitoringWifi();
        }
    }

    @Override
    public void showDeviceNetworkName(String deviceNetworkName) {
        // The field is updated before the reload, so later monitoring and SSID comparisons use the
        // new name.
        this.deviceNetworkName = deviceNetworkName;
        presenter.loadDisplayDeviceNetworkName(this.deviceNetworkName);
        networkResetViewListener.deviceNetworkNameChange(deviceNetworkName);
    }

    @Override
    public void showDisplayDeviceNetworkName(String displayDeviceNetworkName) {
        connectNetworkView.setSubtitle(displayDeviceNetworkName);
    }

    @Override
    public void showLocationPermissionDenied() {
        ViewUtils.setVisibility(View.VISIBLE, locationPermissionViews);
        setReasonsViewVisibility();
    }

    @Override
    public void showLocationPermissionGranted() {
        ViewUtils.setVisibility(View.GONE, locationPermissionViews);
        setReasonsViewVisibility();
    }

    @Override
    public void showLocationPermissionRationale(PermissionToken token) {
        // The permission warning stays visible behind the dialog. The dialog cannot be cancelled,
        // so the user must press one of its buttons, and each button resolves the Dexter token.
        showLocationPermissionDenied();
        ObdenorDialogFragment dialogFragment = ObdenorDialogFragment.newInstance(
                R.string.location_permission_required,
                getString(R.string.link_location_permission_required),
                R.string.cancel,
                R.string.ok);
        dialogFragment.setCancelable(false);
        dialogFragment.setThemeResId(R.style.ThemeOverlay_AppCompat_Dialog);
        dialogFragment.setObdenorDialogViewListener(new PermissionDialogListener(token));
        fragmentTransactionStarter.showDialogFragment(this, dialogFragment);
    }

    @Override
    public void showLocationServicesDisabled() {
        ViewUtils.setVisibility(View.VISIBLE, locationServicesViews);
        setReasonsViewVisibility();
    }

    @Override
    public void showLocationServicesEnabled() {
        ViewUtils.setVisibility(View.GONE, locationServicesViews);
        setReasonsViewVisibility();
    }

    @Override
    public void showWarrantyNumber(String warrantyNumber) {
        this.warrantyNumber = warrantyNumber;
        networkResetViewListener.warrantyNumberChanged(warrantyNumber);
    }

    @Override
    public void showWifiConnected(String connectedSSID) {
        // connectedSSID must not be null. The listener is told only when it exactly matches the
        // current device network name.
        if (connectedSSID.equals(deviceNetworkName)) {
            networkResetViewListener.networkConnected(deviceNetworkName);
        }
    }

    @OnClick(R.id.button_location_permission)
    void onLocationPermission() {
        final Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page in Settings. If no activity can handle the intent,
        // nothing happens.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
        }
    }

    @OnClick(R.id.button_location_services)
    void onLocationServices() {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_LOCATION_SERVICES);
        }
    }

    @OnClick({R.id.view_step_0, R.id.view_step_1, R.id.view_step_3, R.id.view_connect_network})
    void onStepClick(View view) {
        int which;
        // There is no view_step_2; the connect-network row stands in for step 2. So the mapping is
        // view_step_0 to 0 through the default case, view_step_1 to 1, view_connect_network to 2
        // and view_step_3 to 3.
        switch (view.getId()) {
            case R.id.view_connect_network:
                which = 2;
                break;
            case R.id.view_step_1:
                which = 1;
                break;
            case R.id.view_step_3:
                which = 3;
                break;
            default:
                which = 0;
                break;
        }
        networkResetViewListener.seeStepDetails(which);
    }

    @OnClick(R.id.button_wifi_settings)
    void onWifiSettings() {
        final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // This screen is started without a request code, so returning from Wi-Fi settings does not
        // go through onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public String getDeviceNetworkName() {
        return deviceNetworkName;
    }

    public String getWarrantyNumber() {
        return warrantyNumber;
    }

    private void setReasonsViewVisibility() {
        // Each view in both arrays is checked. For example, if only the permission text is
        // visible, hasVisibleRestrictions is true and reasonsView is hidden, which also turns off
        // monitoring at the next availability update.
        boolean hasVisibleRestrictions = ViewUtils.containsViewWithVisibility(View.VISIBLE, locationPermissionViews)
                || ViewUtils.containsViewWithVisibility(View.VISIBLE, locationServicesViews);
        reasonsView.setVisibility(hasVisibleRestrictions ? View.GONE : View.VISIBLE);
    }

    /**
     * Static, so it holds only the permission token and no reference to the fragment. Cancel
     * rejects the pending request; OK lets it go on.
     */
    private static class PermissionDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener {

        private final PermissionToken permissionToken;

        private PermissionDialogListener(PermissionToken permissionToken) {
            this.permissionToken = permissionToken;
        }

        @Override
        public void onNegativeButtonClicked() {
            permissionToken.cancelPermissionRequest();
        }

        @Override
        public void onPositiveButtonClicked() {
            permissionToken.continuePermissionRequest();
        }
    }

    public interface NetworkResetViewListener {
        void seeStepDetails(int which);
        void deviceNetworkNameChange(String deviceNetworkName);
        void warrantyNumberChanged(String warrantyNumber);
        void networkConnected(String deviceNetworkName);
    }
}
