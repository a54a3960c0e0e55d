/*
 * Runs the device-search flow in one of two modes, chosen in onNewViewStateInstance from the
 * EXTRA_NETWORK_RESET flag: a network-reset screen or a search screen for HEALTHBOX devices. The
 * launching intent's extras serve as the activity's mutable state, since the private getters and
 * setters read and rewrite the warranty number and device network name there. Search callbacks
 * decide which fragment comes next: troubleshooter, multiple-devices or no-devices. Picking a
 * device starts AddDeviceActivity for a result, which onActivityResult handles. On the
 * network-reset paths the activity finishes with RESULT_OK and the network name in
 * EXTRA_DEVICE_NETWORK_NAME.
 */
package com.rensalio.obdenor.feature.searchdevice;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.activity.ParticlesSystemMenuActivity;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityViewListener;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragment;
import com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.search.SearchFragment;
import com.rensalio.obdenor.feature.searchdevice.search.SearchFragmentBuilder;
import com.rensalio.obdenor.menu.Menu;
import com.rensalio.rensonshared.feature.search.SearchMvpViewListener;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.bundler.DiscoveredDeviceInfoBundler;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.util.WifiUtils;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;
import java.util.Collections;

public class SearchDeviceActivity extends ParticlesSystemMenuActivity
        implements AvailabilityViewListener, MultipleDevicesFragment.MultipleDevicesViewListener, NoDevicesFragment.NoDevicesViewListener,
        NetworkResetFragment.NetworkResetViewListener, SearchMvpViewListener, SearchFragment.SearchViewListener {
    //region Constants
    public static final String EXTRA_DEVICE_NETWORK_NAME = "SearchDeviceActivity.extra.DEVICE_NETWORK_NAME";
    /**
     * Read from the launching intent and also from a cancelled AddDeviceActivity result, so a
     * number entered there is kept for the next search.
     */
    public static final String EXTRA_WARRANTY_NUMBER = "SearchDeviceActivity.extra.WARRANTY_NUMBER";
    /**
     * Read with a default of true, so a caller that omits it is treated as adding its first
     * device.
     */
    public static final String EXTRA_FIRST_DEVICE = "SearchDeviceActivity.extra.FIRST_DEVICE";
    /**
     * Read with a default of false; when true the activity opens on the network-reset screen
     * instead of searching.
     */
    public static final String EXTRA_NETWORK_RESET = "SearchDeviceActivity.extra.NETWORK_RESET";
    /**
     * Lets a caller make isTaskRoot report true even when another activity sits below this one in
     * the task.
     */
    public static final String EXTRA_TASK_ROOT = "SearchDeviceActivity.extra.TASK_ROOT";
    //endregion

    private static final int[] NETWORK_RESET_TROUBLESHOOTER_LAYOUTS = {
            R.layout.recycler_item_network_reset_troubleshooter_cell_0,
            R.layout.recycler_item_network_reset_troubleshooter_cell_1,
            R.layout.recycler_item_network_reset_troubleshooter_cell_2,
            R.layout.recycler_item_network_reset_troubleshooter_cell_3
    };
    /**
     * Five search troubleshooter cells, so reason indexes run 0 to 4; the network-reset set above
     * has four cells, so step indexes run 0 to 3.
     */
    private static final int[] SEARCH_TROUBLESHOOTER_LAYOUTS = {
            R.layout.recycler_item_search_troubleshooter_cell_0,
            R.layout.recycler_item_search_troubleshooter_cell_1,
            R.layout.recycler_item_search_troubleshooter_cell_2,
            R.layout.recycler_item_search_troubleshooter_cell_3,
            R.layout.recycler_item_search_troubleshooter_cell_4
    };

    //region Request Codes
    private static final int ACTIVITY_ADD_DEVICE = 20;
    //endregion

    @NonNull
    @Override
    protected MenuOption getMenuOption() {
        return Menu.RESUME_SETUP;
    }

    @Override
    public boolean isTaskRoot() {
        // Either the real task-root state or the intent flag makes this true; the result is passed
        // into SearchFragmentBuilder.
        return super.isTaskRoot() || getIntent().getBooleanExtra(EXTRA_TASK_ROOT, false);
    }

    //region Activity Lifecycle
    @Override
    @UiThread
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_ADD_DEVICE: {
                if (resultCode == RESULT_OK) {
                    // For a first device the activity opens HomeActivity with NEW_TASK and
                    // CLEAR_TASK, replacing the whole task; otherwise it just finishes back to its
                    // caller.
                    if (isFirstDevice()) {
                        activityIntentStarter.showActivity(this, HomeActivity.class, AnimationType.FADE, AnimationType.FADE,
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    else {
                        finish();
                    }
                }
                else if (resultCode == RESULT_CANCELED) {
                    // A cancelled add may still return a warranty number. It is stored in the
                    // intent and copied onto the root fragment's field so the restarted search
                    // uses it.
                    if (data != null && data.hasExtra(EXTRA_WARRANTY_NUMBER)) {
                        setWarrantyNumber(data.getStringExtra(EXTRA_WARRANTY_NUMBER));
                        //noinspection ConstantConditions
                        ((SearchFragment) fragmentTransactionStarter.getRootFragment(this)).warrantyNumber = getWarrantyNumber();
                    }
                    // If the search screen is showing, searching restarts. Otherwise a null name
                    // with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, returning to the
                    // root screen.
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof SearchFragment) {
                        ((SearchFragment) fragment).restartSearching();
                    }
                    else {
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
                break;
            }
        }
    }

    @Override
    @UiThread
    public void onBackPressed() {
        @SuppressWarnings("ConstantConditions")
        Fragment fragment = getCurrentFragment();
        // From the network-reset screen, RESULT_OK is set only when the phone is currently on the
        // device's network (SSID); otherwise the activity finishes without setting a result here.
        if (fragment instanceof NetworkResetFragment) {
            if (WifiUtils.isConnectedWifiSsid(getDeviceNetworkName())) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_NETWORK_NAME, getDeviceNetworkName()));
            }
            finish();
        }
        else if (fragment instanceof SearchFragment && !(((SearchFragment) fragment).isTaskRoot())) {
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        @SuppressWarnings("ConstantConditions")
        Fragment fragment = getCurrentFragment();
        // When popping back brings the search screen to the top (for example after tryAgain or
        // leaving a troubleshooter), searching starts again.
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).restartSearching();
        }
    }
    //endregion

    @Override
    @UiThread
    public void onNewViewStateInstance() {
        if (isNetworkReset()) {
            NetworkResetFragment networkResetFragment = new NetworkResetFragmentBuilder(getDeviceNetworkName()).build();
            fragmentTransactionStarter.addFragment(this, getContainerViewId(), networkResetFragment);
            super.refreshToolbar(networkResetFragment);
        }
        else {
            // The product family enum name and the task-root flag are required builder arguments.
            // The warranty number is set only when the intent holds one.
            SearchFragmentBuilder builder = new SearchFragmentBuilder(ProductFamily.HEALTHBOX.name(), isTaskRoot());
            String warrantyNumber = getWarrantyNumber();
            if (warrantyNumber != null) {
                builder.warrantyNumber(warrantyNumber);
            }
            SearchFragment searchFragment = builder.build();
            fragmentTransactionStarter.addFragment(this, getContainerViewId(), searchFragment);
            super.refreshToolbar(searchFragment);
        }
    }

    //region Mvp View Listener
    @Override
    public void onViewStateCreated(SearchFragment fragment) {
        super.refreshToolbar(fragment);
    }

    @Override
    @UiThread
    public void addDevice(@NonNull DiscoveredDeviceInfo discoveredDeviceInfo) {
        // Request code ACTIVITY_ADD_DEVICE routes the answer to onActivityResult. The extras carry
        // the chosen device and the current Wi-Fi info.
        activityIntentStarter.showActivityForResult(this, AddDeviceActivity.class, AnimationType.SLIDE, AnimationType.SLIDE, ACTIVITY_ADD_DEVICE,
                new DiscoveredDeviceInfoBundler()
                        .putObject(new Intent(), AddDeviceActivity.EXTRA_DISCOVERED_DEVICE, discoveredDeviceInfo)
                        .putExtra(AddDeviceActivity.EXTRA_WIFI_INFO, WifiUtils.getWifiInfo())
                        .getExtras()
        );
    }

    @Override
    @UiThread
    public void cantFindDevice() {
        // Opens the search troubleshooter scrolled to its first cell.
        showFragment(new SearchDeviceTroubleshooterFragmentBuilder(SEARCH_TROUBLESHOOTER_LAYOUTS, 0).build());
    }

    @Override
    @UiThread
    public void warrantyNumberChanged(@NonNull String warrantyNumber) {
        setWarrantyNumber(warrantyNumber);
    }

    @Override
    @UiThread
    public void deviceNetworkNameChange(@NonNull String deviceNetworkName) {
        setDeviceNetworkName(deviceNetworkName);
    }

    @Override
    @UiThread
    public void seeStepDetails(int stepNumber) {
        // stepNumber indexes the four network-reset cells; for example 2 opens the list scrolled
        // to the third cell.
        showFragment(new SearchDeviceTroubleshooterFragmentBuilder(NETWORK_RESET_TROUBLESHOOTER_LAYOUTS, stepNumber).build());
    }

    @Override
    @UiThread
    public void seeReasonDetails(int reasonNumber) {
        showFragment(new SearchDeviceTroubleshooterFragmentBuilder(SEARCH_TROUBLESHOOTER_LAYOUTS, reasonNumber).build());
    }

    @Override
    @UiThread
    public void networkConnected(@NonNull String networkName) {
        // The result carries the network name stored in the intent (last set through
        // deviceNetworkNameChange), not the networkName argument.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_NETWORK_NAME, getDeviceNetworkName()));
        finish();
    }

    @Override
    @UiThread
    public void tryAgain() {
        // Pops only the top entry; onBackStackChanged then restarts searching if the search screen
        // is back on top.
        getSupportFragmentManager().popBackStack();
    }
    //endregion

    //region Search Listener
    @Override
    public void targetDeviceFound(@NonNull DiscoveredDeviceInfo targetDeviceInfo) {
        // In network-reset mode, finding the target device ends the activity with the stored
        // network name; otherwise the device goes straight to the add flow.
        if (isNetworkReset()) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_NETWORK_NAME, getDeviceNetworkName()));
            finish();
        }
        else {
            addDevice(targetDeviceInfo);
        }
    }

    @Override
    public void newDeviceFound(@NonNull DiscoveredDeviceInfo discoveredDeviceInfo) {
        // A single new device is shown through the multiple-devices screen as a one-element set.
        multipleDevicesFound(Collections.singleton(discoveredDeviceInfo));
    }

    @Override
    public void multipleDevicesFound(@NonNull Collection<DiscoveredDeviceInfo> discoveredDeviceInfoList) {
        showFragment(new MultipleDevicesFragmentBuilder(discoveredDeviceInfoList).build());
    }

    @Override
    public void noDevicesFound() {
        showFragment(new NoDevicesFragmentBuilder().build());
    }
    //endregion

    //region Availability Mvp View Listener
    @Override
    public void deviceAvailabilityChanged(@NonNull AvailabilityMvpView view, @NonNull DeviceAvailability deviceAvailability) {
        // DO Nothing
    }
    //endregion

    public boolean hasStartedDeviceAvailabilityMonitor() {
        // True only in network-reset mode while the current screen is not a SearchFragment.
        return isNetworkReset() && !(getCurrentFragment() instanceof SearchFragment);
    }

    //region Convenience Methods
    private String getDeviceNetworkName() {
        return getIntent().getStringExtra(EXTRA_DEVICE_NETWORK_NAME);
    }

    private String getWarrantyNumber() {
        return getIntent().getStringExtra(EXTRA_WARRANTY_NUMBER);
    }

    private boolean isFirstDevice() {
        return getIntent().getBooleanExtra(EXTRA_FIRST_DEVICE, true);
    }

    private boolean isNetworkReset() {
        return getIntent().getBooleanExtra(EXTRA_NETWORK_RESET, false);
    }

    private void setDeviceNetworkName(@NonNull String deviceNetworkName) {
        // Writes into the activity's own intent, so later getDeviceNetworkName calls and results
        // see the new value.
        getIntent().putExtra(EXTRA_DEVICE_NETWORK_NAME, deviceNetworkName);
    }

    private void setWarrantyNumber(@Nullable String warrantyNumber) {
        getIntent().putExtra(EXTRA_WARRANTY_NUMBER, warrantyNumber);
    }
    //endregion

    @Override
    protected int getDefaultBackgroundResId() {
        return R.drawable.background_gradient_blue;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu item clicks unconsumed by this activity.
        return false;
    }
}
