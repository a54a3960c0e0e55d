/*
 * Guides the user through linking a device to a home Wi-Fi network as a stack of fragments: the
 * network list, then a password screen for secure networks, then the link screen, and then a
 * troubleshooter or result screen. Each fragment reports through its listener interface, and this
 * activity answers by showing the next fragment or finishing with a result code. Back presses are
 * routed by which fragment is on top. Two intent extras steer the flow: the device's own network
 * name, and whether this is a reconfigure that ends on the result screen rather than finishing
 * straight away.
 */
package com.rensalio.obdenor.feature.linkwifi;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.widget.Toast;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.activity.ParticlesSystemToolbarActivity;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceTroubleshooterFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksFragment;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksTroubleshooterFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.password.WifiPasswordFragment;
import com.rensalio.obdenor.feature.linkwifi.password.WifiPasswordFragmentBuilder;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.toolbar.NavigationType;
import com.rensalio.ui.widget.GravityToast;

public class LinkWifiActivity extends ParticlesSystemToolbarActivity
        implements LinkDeviceTroubleshooterFragment.LinkDeviceTroubleshooterViewListener, LinkDeviceFragment.LinkDeviceViewListener,
        FragmentManager.OnBackStackChangedListener, LinkWifiResultFragment.ResultViewListener,
        WifiNetworksFragment.WifiNetworksViewListener, WifiPasswordFragment.WifiPasswordViewListener {

    public static final String EXTRA_DEVICE_NETWORK_NAME = "LinkWifiActivity.extra.DEVICE_NETWORK_NAME";
    public static final String EXTRA_NETWORK_RECONFIGURE = "LinkWifiActivity.extra.NETWORK_RECONFIGURE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here makes every push or pop refresh the toolbar for the new top fragment
        // through onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof WifiNetworksFragment) {
            // The network list is the first screen, so backing out of it abandons the whole flow.
            setResult(RESULT_CANCELED);
            finish();
        } else if (currentFragment instanceof LinkDeviceTroubleshooterFragment) {
            // The pop runs immediately so that the getCurrentFragment call below already sees the
            // screen underneath; an ordinary scheduled pop would still return the troubleshooter.
            getSupportFragmentManager().popBackStackImmediate();

            currentFragment = getCurrentFragment();
            if (currentFragment instanceof LinkDeviceFragment) {
                ((LinkDeviceFragment) currentFragment).retryLinking();
            }
        } else if (currentFragment instanceof LinkWifiResultFragment) {
            // Reaching the result screen means the link already succeeded, so leaving it still
            // reports success.
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNavigationIconClick(NavigationType navigationType) {
        onBackPressed();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every menu click unconsumed.
        return false;
    }

    @Override
    public void onNewViewStateInstance() {
        // The network list is the starting screen; the toolbar is refreshed for it directly.
        WifiNetworksFragment fragment = new WifiNetworksFragmentBuilder().build();
        fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);
        super.refreshToolbar(fragment);
    }

    @Override
    protected int getDefaultBackgroundResId() {
        return R.drawable.background_gradient_blue;
    }

    @Override
    public void networkConnected(String networkName) {
        // The phone reached the device network: back to the link screen, which links again. It
        // reached the home network the device was linked to: the link is done.
        if (networkName.equals(getDeviceNetworkName())) {
            // If the device-network extra is absent, this comparison is false for every name, so
            // each connection is treated as reaching the home network.
            onBackPressed();
        } else {
            connectedToNetwork(networkName);
        }
    }

    @Override
    public void connectAccessPointFailed(String serialNumber) {
        // The troubleshooter receives the error as its enum name string together with the device
        // serial number.
        Fragment fragment = new LinkDeviceTroubleshooterFragmentBuilder(LinkError.CONNECT_AP_FAILED.name(), serialNumber).build();
        showFragment(fragment);
    }

    @Override
    public void connectedToNetwork(String networkName) {
        GravityToast.makeCenteredText(
                this, getString(R.string.wifi_link_device_connected, networkName), Toast.LENGTH_SHORT
        ).show();

        // Without the reconfigure extra, which defaults to false, the activity finishes with
        // RESULT_OK and no result screen is shown.
        if (isNetworkReconfigure()) {
            showFragment(new LinkWifiResultFragmentBuilder().build());
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void connectNetworkFailed(String serialNumber) {
        Fragment fragment = new LinkDeviceTroubleshooterFragmentBuilder(LinkError.CONNECT_NETWORK_FAILED.name(), serialNumber).build();
        showFragment(fragment);
    }

    @Override
    public void networkLinked(HomeNetwork move_to_lib) {
        // Below Android Q a toast is enough; from Q on the troubleshooter is shown with NONE, and
        // the network name is passed where the failure cases pass a serial number.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            GravityToast.makeCenteredText(
                    this, getString(R.string.wifi_link_device_linked, move_to_lib.getName()), Toast.LENGTH_SHORT
            ).show();
        } else {
            showFragment(new LinkDeviceTroubleshooterFragmentBuilder(LinkError.NONE.name(), move_to_lib.getName()).build());
        }
    }

    @Override
    public void networkLinkFailed(HomeNetwork move_to_lib) {
        // This pop is scheduled rather than immediate, so the top entry leaves the stack after
        // this callback returns.
        getSupportFragmentManager().popBackStack();
        GravityToast.makeCenteredText(
                this, getString(R.string.wifi_link_device_link_failed, move_to_lib.getName()), Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onBackStackChanged() {
        Fragment currentFragment = getCurrentFragment();
        // Only MvpView fragments can drive the toolbar; any other top fragment leaves it
        // unchanged.
        if (currentFragment instanceof MvpView) {
            super.refreshToolbar((MvpView) currentFragment);
        }
    }

    @Override
    public void backToSettings() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cantFindNetwork() {
        Fragment fragment = new WifiNetworksTroubleshooterFragmentBuilder().build();
        showFragment(fragment);
    }

    @Override
    public void selectNetwork(HomeNetwork move_to_lib) {
        // Secure networks first need a password screen, which later calls linkNetwork; open
        // networks skip straight to linking.
        if (move_to_lib.isSecure()) {
            showFragment(new WifiPasswordFragmentBuilder(move_to_lib).build());
        } else {
            linkNetwork(move_to_lib);
        }
    }

    @Override
    public void linkNetwork(HomeNetwork move_to_lib) {
        // The link screen needs both the device network to join and the home network the device
        // should be given.
        showFragment(new LinkDeviceFragmentBuilder(getDeviceNetworkName(), move_to_lib).build());
    }

    private String getDeviceNetworkName() {
        // Returns null when the starting intent lacks the extra.
        return getIntent().getStringExtra(EXTRA_DEVICE_NETWORK_NAME);
    }

    private boolean isNetworkReconfigure() {
        return getIntent().getBooleanExtra(EXTRA_NETWORK_RECONFIGURE, false);
    }
}
