/*
 * Hosts the home dashboard screen: on a fresh view state it adds a dashboard fragment built from
 * the dashboard passed in the launch intent, and then acts on that fragment's callbacks. Zone
 * pages open a separate activity for a result, whose returned dashboard, error or refresh request
 * is forwarded to the dashboard fragment. When more than one device is linked, the toolbar title
 * becomes a dropdown whose popup lists the devices and passes the chosen one to the fragment.
 * Refresh requests from outside are only flagged and then carried out when fragments resume, after
 * the back stack is cleared.
 */
package com.rensalio.obdenor.feature.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.ListPopupWindow;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.activity.ParticlesSystemMenuActivity;
import com.rensalio.obdenor.feature.home.dashboard.DashboardFragment;
import com.rensalio.obdenor.feature.home.dashboard.DashboardFragmentBuilder;
import com.rensalio.obdenor.feature.home.dashboard.DevicesAdapter;
import com.rensalio.obdenor.feature.home.dashboard.ListPopupWindowBackground;
import com.rensalio.obdenor.feature.home.tipmessage.WebFragment;
import com.rensalio.obdenor.feature.home.tipmessage.WebFragmentBuilder;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;
import com.rensalio.obdenor.menu.Menu;
import com.rensalio.obdenor.model.bundler.DashboardBundler;
import com.rensalio.obdenor.util.ZoneCollectionUtils;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.Dashboard;

import java.util.Collection;

public class HomeActivity extends ParticlesSystemMenuActivity
        implements DashboardFragment.DashboardViewListener, WebFragment.WebListener {

    /**
     * Intent extra key read by getDashboard to seed the first dashboard fragment.
     */
    public static final String EXTRA_DASHBOARD = "MainActivity.extra.DASHBOARD";

    /**
     * Request code matched in onActivityResult to recognise results from the zones activity.
     */
    private static final int ACTIVITY_ZONES = 40;

    private DevicesAdapter devicesAdapter;
    /**
     * Set by refreshDashboard and cleared in onResumeFragments, so repeated requests before a
     * resume cause one refresh.
     */
    private boolean shouldRefreshDashboard;
    /**
     * Created on the first title click and reused afterwards.
     */
    private ListPopupWindow listPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created here, before any title click can show the popup that uses it.
        super.onCreate(savedInstanceState);

        setupDevicesAdapter();
        setupTitleText();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        /** Reset backstack and refresh the dashboard when a refresh was requested */
        if (shouldRefreshDashboard) {
            // Cleared first so the refresh runs once per request; popping inclusively removes
            // every back stack entry, such as an open web page, so the cast below expects the
            // dashboard fragment to be current again.
            shouldRefreshDashboard = false;
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ((DashboardFragment) getCurrentFragment()).refreshDashboard();
        }
    }

    @Override
    protected MenuOption getMenuOption() {
        return Menu.HOME;
    }

    @Override
    public void linkedDevicesUpdated() {
        // Only a dashboard fragment has devices to refresh; other fragments are left alone.
        super.linkedDevicesUpdated();
        /** Refresh the devices of the currently shown dashboard */
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DashboardFragment) {
            ((DashboardFragment) currentFragment).refreshDevices();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** Forward the new dashboard data to the fragment */
        if ((requestCode == ACTIVITY_ZONES) && (data != null)) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DashboardFragment) {
                if (data.hasExtra(ZonesActivity.EXTRA_DASHBOARD)) {
                    Dashboard dashboard = new DashboardBundler().getObject(data, ZonesActivity.EXTRA_DASHBOARD);
                    ((DashboardFragment) currentFragment).showDashboard(dashboard);
                } else if (data.hasExtra(ZonesActivity.EXTRA_DASHBOARD_ERROR)) {
                    String error = data.getStringExtra(ZonesActivity.EXTRA_DASHBOARD_ERROR);
                    ((DashboardFragment) currentFragment).showApiError(error);
                }
                // The refresh flag is handled separately, so it can follow a shown dashboard or
                // error.
                if (data.getBooleanExtra(ZonesActivity.EXTRA_REFRESH_DASHBOARD, false)) {
                    ((DashboardFragment) currentFragment).refreshDashboard();
                }
            }
        }
    }

    @Override
    public void onNewViewStateInstance() {
        DashboardFragmentBuilder builder = new DashboardFragmentBuilder();
        // Without a dashboard extra the fragment is built without one.
        Dashboard dashboard = getDashboard();
        if (dashboard != null) {
            builder.dashboard(dashboard);
        }
        DashboardFragment fragment = builder.build();
        fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);
        refreshToolbar(fragment);
    }

    @Override
    public void devicesChanged(Collection<CloudDevice> devices, CloudDevice selectedDevice) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DashboardFragment) {
            refreshToolbar((DashboardFragment) currentFragment);

            // With one device or none, the dropdown arrow is removed and the title stops reacting
            // to clicks.
            if (devices.size() > 1) {
                devicesAdapter.setDevices(devices);
                devicesAdapter.setSelectedDevice(selectedDevice);

                Drawable arrow = ResourcesUtils.getDrawable(this, R.drawable.ic_dropdown);
                DrawableCompat.setTint(arrow, Color.WHITE);
                titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                titleText.setClickable(true);
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                titleText.setClickable(false);
            }
        }
    }

    @Override
    protected int getDefaultBackgroundResId() {
        return R.drawable.background_gradient_gray;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the menu item as not handled here.
        return false;
    }

    @Override
    public void openWebPage(String url) {
        // Cards the web fragment in and fades out the current one; closeWebPage leaves it again
        // through the normal back navigation.
        fragmentTransactionStarter.showFragment(this, getContainerViewId(), new WebFragmentBuilder(url).build(),
                AnimationType.CARD, AnimationType.FADE);
    }

    @Override
    public void openZoneDetails(Dashboard dashboard, String zoneId) {
        showZonesActivity(dashboard, zoneId, true);
    }

    @Override
    public void openZonePage(Dashboard dashboard, String zoneId) {
        showZonesActivity(dashboard, zoneId, false);
    }

    @Override
    public void closeWebPage() {
        onBackPressed();
    }

    /** Request a refresh of the current dashboard on the next fragment resume */
    public void refreshDashboard() {
        shouldRefreshDashboard = true;
    }

    private Dashboard getDashboard() {
        return new DashboardBundler().getObject(getIntent(), EXTRA_DASHBOARD);
    }

    private void setupDevicesAdapter() {
        devicesAdapter = new DevicesAdapter(this);
        devicesAdapter.setDeviceItemViewListener(new DeviceItemListener());
    }

    private void setupTitleText() {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        titleText.setCompoundDrawablePadding(margin);

        titleText.setOnClickListener(new TitleClickListener());
    }

    /**
     * Shared by openZoneDetails and openZonePage, which differ only in the show-details flag.
     */
    private void showZonesActivity(Dashboard dashboard, String zoneId, boolean showDetails) {
        Intent intent = new DashboardBundler().putObject(new Intent(), ZonesActivity.EXTRA_DASHBOARD, dashboard);
        // getExtras returns a copy of the intent's bundle, so the zone position and flag are added
        // to that copy, and the copy, not the intent, is passed to the starter.
        Bundle extras = intent.getExtras();
        int zoneIndex = ZoneCollectionUtils.getPositionOfZoneWithId(dashboard.getZones(), zoneId);
        extras.putInt(ZonesActivity.EXTRA_ZONE_POSITION, zoneIndex);
        extras.putBoolean(ZonesActivity.EXTRA_SHOW_DETAILS, showDetails);

        activityIntentStarter.showActivityForResult(this, ZonesActivity.class,
                AnimationType.FADE, AnimationType.FADE, ACTIVITY_ZONES, extras);
    }

    private class TitleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Sizes are fixed on creation: half the toolbar width, half the screen height. The
            // offset centres the popup under the title: a 1080 px toolbar and 800 px title give a
            // 540 px popup shifted by (800 - 540) / 2 = 130 px.
            if (listPopupWindow == null) {
                listPopupWindow = new ListPopupWindow(HomeActivity.this);

                final int widthToolbar = toolbar.getWidth();
                listPopupWindow.setWidth(widthToolbar / 2);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                listPopupWindow.setHeight(metrics.heightPixels / 2);
                listPopupWindow.setHorizontalOffset((titleText.getWidth() - widthToolbar / 2) / 2);
                listPopupWindow.setAnchorView(titleText);

                listPopupWindow.setModal(true);
                listPopupWindow.setAdapter(devicesAdapter);
                listPopupWindow.setBackgroundDrawable(new ListPopupWindowBackground(getResources().getDisplayMetrics()));
            }
            listPopupWindow.show();
            // The list view only exists once the popup is shown, so padding and scrolling are set
            // after show and again on every opening.
            ListView listView = listPopupWindow.getListView();
            if (listView != null) {
                /** Set paddings around the list, with extra space at the top */
                int paddingHorizontal = getDpDimension(4);
                listView.setPadding(paddingHorizontal,
                        paddingHorizontal + getDpDimension(8),
                        paddingHorizontal,
                        paddingHorizontal);
                /** Disable overscroll and scrollbars on ListView */
                listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
                listView.setVerticalScrollBarEnabled(false);
            }
        }

        /**
         * Converts density-independent pixels to pixels and truncates; at density 2, 4 dp gives 8
         * px.
         */
        private int getDpDimension(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }
    }

    private class DeviceItemListener implements DevicesAdapter.DeviceItemViewListener {

        @Override
        public void onDeviceClick(CloudDevice device) {
            // The popup is dismissed before the selection is forwarded; it exists here because
            // device items are only shown inside it.
            listPopupWindow.dismiss();
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DashboardFragment) {
                ((DashboardFragment) currentFragment).selectDevice(device);
            }
        }
    }
}
