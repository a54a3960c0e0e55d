/*
 * Runs the add-device flow for a device found earlier, whose details and Wi-Fi info arrive as
 * Intent extras. It starts by showing a ConnectFragment, and the connection outcome callbacks
 * replace it with an AddDeviceResultFragment. From there the user can continue to personalization,
 * retry the connection, read troubleshooting reasons or go back. A home-network link step runs in
 * LinkWifiActivity and is awaited for a result. The result code, sometimes with a warranty number
 * extra, tells the starting activity how the flow ended.
 */
package com.rensalio.obdenor.feature.adddevice;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.widget.Toast;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.activity.ParticlesSystemMenuActivity;
import com.rensalio.obdenor.feature.adddevice.connect.ConnectFragment;
import com.rensalio.obdenor.feature.adddevice.connect.ConnectFragmentBuilder;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragment;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiActivity;
import com.rensalio.obdenor.feature.personalize.PersonalizeActivity;
import com.rensalio.obdenor.menu.Menu;
import com.rensalio.rensonshared.feature.connectdevice.ConnectDeviceMvpViewListener;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.bundler.DiscoveredDeviceInfoBundler;
import com.rensalio.rensonshared.model.device.Device;
import com.rensalio.rensonshared.util.WifiUtils;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;

public class AddDeviceActivity extends ParticlesSystemMenuActivity implements ConnectDeviceMvpViewListener,
        ConnectFragment.ConnectViewListener, AddDeviceResultFragment.ResultViewListener {

    /**
     * Intent extra keys the caller must fill. The getters below read both values back from the
     * Intent on each call: the device through DiscoveredDeviceInfoBundler and the WifiInfo as a
     * Parcelable.
     */
    public static final String EXTRA_DISCOVERED_DEVICE = "AddDeviceActivity.extra.DISCOVERED_DEVICE";
    public static final String EXTRA_WIFI_INFO = "AddDeviceActivity.extra.WIFI_INFO";

    /**
     * Request code that lets onActivityResult recognize the return from LinkWifiActivity.
     */
    private static final int ACTIVITY_LINK_WIFI = 20;

    @Override
    protected int getDefaultBackgroundResId() {
        return R.drawable.background_gradient_blue;
    }

    @Override protected MenuOption getMenuOption() {
        return Menu.RESUME_SETUP;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from Wi-Fi linking always finishes this activity with RESULT_CANCELED. The
        // warranty number extra is attached only when linking reported RESULT_OK, so the caller
        // tells the two cases apart by that extra. Other request codes go only to super.
        if (requestCode == ACTIVITY_LINK_WIFI) {
            Intent intent = new Intent();
            if (resultCode == RESULT_OK) {
                intent.putExtra(SearchDeviceActivity.EXTRA_WARRANTY_NUMBER, getDiscoveredDevice().getWarrantyNumber());
            }
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // On the result screen, back ends the flow. The result is RESULT_OK only when the fragment
        // reports neither not-added nor not-calibrated, and RESULT_CANCELED otherwise. On any
        // other screen the default back handling applies.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof AddDeviceResultFragment) {
            AddDeviceResultFragment f = (AddDeviceResultFragment) fragment;
            boolean failed = f.isDeviceNotAdded() || f.isDeviceNotCalibrated();
            setResult(failed ? RESULT_CANCELED : RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu item clicks unhandled here.
        return false;
    }

    @Override
    public void deviceConnected(String mostOverriddenDeviceUnitId, Device device) { /* NO OP */ }

    @Override
    public void onNewViewStateInstance() {
        // Starts the flow with a ConnectFragment built from both Intent extras, then updates the
        // toolbar for it.
        ConnectFragment fragment = new ConnectFragmentBuilder(getDiscoveredDevice(), getWifiInfo()).build();
        fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);
        super.refreshToolbar(fragment);
    }

    @Override
    public void deviceConnectionFailed(String reason) {
        // The reason is inserted into the connect_device_error string and shown as a short
        // centered toast, then the flow ends as cancelled.
        GravityToast.makeCenteredText(this, getString(R.string.connect_device_error, reason), Toast.LENGTH_SHORT)
                .show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void addDeviceFailed() {
        // Each outcome shows an AddDeviceResultFragment built with two flags. Failure passes
        // (true, false) and not-calibrated passes (false, true). Added and already-linked both
        // pass (false, false), so they look identical.
        showFragment(new AddDeviceResultFragmentBuilder(true, false).build());
    }

    @Override
    public void deviceAdded() {
        showFragment(new AddDeviceResultFragmentBuilder(false, false).build());
    }

    @Override
    public void deviceAlreadyLinked() {
        showFragment(new AddDeviceResultFragmentBuilder(false, false).build());
    }

    @Override
    public void deviceNotCalibrated() {
        showFragment(new AddDeviceResultFragmentBuilder(false, true).build());
    }

    @Override
    public void linkHomeNetwork(String deviceNetworkSsidName) {
        // The Intent serves only to assemble the Bundle holding the device network SSID for
        // LinkWifiActivity.
        Intent extras = new Intent().putExtra(LinkWifiActivity.EXTRA_DEVICE_NETWORK_NAME, deviceNetworkSsidName);
        activityIntentStarter.showActivityForResult(this,
                LinkWifiActivity.class,
                AnimationType.SLIDE, AnimationType.SLIDE,
                ACTIVITY_LINK_WIFI,
                extras.getExtras());
    }

    @Override
    public void _continue() {
        // Opens PersonalizeActivity without finishing this one.
        activityIntentStarter.showActivity(this, PersonalizeActivity.class, AnimationType.SLIDE, AnimationType.SLIDE);
    }

    @Override
    public void retry() {
        // While the WifiInfo still counts as connected, popping the whole back stack inclusively
        // brings back the ConnectFragment added at start, which is then cast and asked to retry.
        // Otherwise the flow ends cancelled, with the warranty number, just as after a successful
        // Wi-Fi link.
        if (WifiUtils.isConnectedWifiInfo(getWifiInfo())) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ((ConnectFragment) getCurrentFragment()).retry(getDiscoveredDevice());
        } else {
            setResult(RESULT_CANCELED,
                    new Intent().putExtra(SearchDeviceActivity.EXTRA_WARRANTY_NUMBER, getDiscoveredDevice().getWarrantyNumber()));
            finish();
        }
    }

    @Override
    public void seeReasons(boolean notAdded, boolean notCalibrated) {
        // When both flags are set, the not-added reasons win. Only the not-calibrated
        // troubleshooter gets the Play Store button. Each case passes a format string and a string
        // array as its arguments.
        if (notAdded) {
            showFragment(new AddDeviceTroubleshooterFragmentBuilder(
                    false,
                    getString(R.string.add_device_troubleshooter_not_added_format),
                    getResources().getStringArray(R.array.add_device_troubleshooter_not_added_args)).build());
        } else {
            showFragment(new AddDeviceTroubleshooterFragmentBuilder(
                    true,
                    getString(R.string.add_device_troubleshooter_not_calibrated_format),
                    getResources().getStringArray(R.array.add_device_troubleshooter_not_calibrated_args)).build());
        }
    }

    public boolean hasStartedDeviceAvailabilityMonitor() {
        // True only while the result screen shows the success state (neither flag set); false on
        // any other screen.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof AddDeviceResultFragment) {
            AddDeviceResultFragment f = (AddDeviceResultFragment) fragment;
            return !f.isDeviceNotAdded() && !f.isDeviceNotCalibrated();
        }
        return false;
    }

    private DiscoveredDeviceInfo getDiscoveredDevice() {
        return new DiscoveredDeviceInfoBundler().getObject(getIntent(), EXTRA_DISCOVERED_DEVICE);
    }

    private WifiInfo getWifiInfo() {
        return getIntent().getParcelableExtra(AddDeviceActivity.EXTRA_WIFI_INFO);
    }
}
