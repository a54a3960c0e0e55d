/*
 * Shows the zones of a dashboard in a swipeable pager and stacks details, manual mode, ventilation
 * profile and web pages over it in a container on the fragment back stack. The dashboard arrives
 * in the launching intent under EXTRA_DASHBOARD; refreshes write the updated dashboard back into
 * that same intent, and it goes back to the caller as the activity result. injectDependencies
 * builds the component that createPresenter then uses for the presenter. Presenter callbacks such
 * as showDashboard, showZoneAt, showZoneDetails and showDeviceAvailability update the pager and
 * the top overlay, while back stack depth decides whether paging is enabled.
 */
package com.rensalio.obdenor.feature.home.zones;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.details.DetailsFragment;
import com.rensalio.obdenor.feature.home.details.DetailsFragmentBuilder;
import com.rensalio.obdenor.feature.home.manual.ManualModeFragment;
import com.rensalio.obdenor.feature.home.manual.ManualModeFragmentBuilder;
import com.rensalio.obdenor.feature.home.profile.VentilationProfileFragment;
import com.rensalio.obdenor.feature.home.profile.VentilationProfileFragmentBuilder;
import com.rensalio.obdenor.feature.home.tipmessage.WebFragment;
import com.rensalio.obdenor.feature.home.tipmessage.WebFragmentBuilder;
import com.rensalio.obdenor.feature.home.zone.ZoneFragment;
import com.rensalio.obdenor.model.bundler.DashboardBundler;
import com.rensalio.obdenor.util.ZoneCollectionUtils;
import com.rensalio.rensonshared.activity.ObdenorMvpViewStateActivity;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneHistory;

import java.util.List;

import javax.inject.Inject;

public class ZonesActivity extends ObdenorMvpViewStateActivity<ZonesView, ZonesPresenter,
        ZonesViewState> implements ZonesView, FragmentManager.OnBackStackChangedListener,
        DetailsFragment.DetailsViewListener, ManualModeFragment.ManualModeViewListener,
        VentilationProfileFragment.ProfileViewListener, WebFragment.WebListener,
        ZonesViewPager.ZonesViewPagerListener, ZoneFragment.ZoneViewListener {
    /**
     * EXTRA_DASHBOARD carries the dashboard both on launch and in results, ZONE_POSITION and
     * SHOW_DETAILS are read on launch, and DASHBOARD_ERROR and REFRESH_DASHBOARD are put on
     * results.
     */
    public static final String EXTRA_DASHBOARD = "ZonesActivity.extra.DASHBOARD";
    public static final String EXTRA_DASHBOARD_ERROR = "ZonesActivity.extra.DASHBOARD_ERROR";
    public static final String EXTRA_REFRESH_DASHBOARD = "ZonesActivity.extra.REFRESH_DASHBOARD";
    public static final String EXTRA_SHOW_DETAILS = "ZonesActivity.extra.SHOW_DETAILS";
    public static final String EXTRA_ZONE_POSITION = "ZonesActivity.extra.ZONE_POSITION";

    /**
     * Set by ZonesActivity_ViewBinding from R.id.view_container and R.id.pager_zones.
     */
    View containerView;
    ZonesViewPager zonesViewPager;

    @Inject
    ActivityIntentStarter activityIntentStarter;
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    /**
     * Assigned in injectDependencies; createPresenter dereferences it, so it must be set before
     * the presenter is created.
     */
    private ZonesActivityComponent zonesActivityComponent;
    /**
     * Raised by refreshDashboard and consumed once in onResumeFragments.
     */
    private boolean shouldRefreshDashboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onBackStackChanged toggle paging and container clickability as overlays are pushed
        // and popped.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        setupZonesViewPager();
        setupContainerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the stop call in onPause, so availability updates only arrive while the
        // activity is resumed.
        presenter.startMonitoringDeviceAvailability();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Clearing the flag before the call makes one refreshDashboard request trigger exactly one
        // reload.
        if (shouldRefreshDashboard) {
            shouldRefreshDashboard = false;
            presenter.refreshDashboard();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopMonitoringDeviceAvailability();
    }

    @Override
    public ZonesPresenter createPresenter() {
        return zonesActivityComponent.presenter();
    }

    @Override
    public ZonesViewState createViewState() {
        return new ZonesViewState();
    }

    @Override
    public void finish() {
        // Every normal exit returns RESULT_CANCELED with REFRESH_DASHBOARD true and the dashboard
        // as currently stored in the intent.
        setResult(RESULT_CANCELED,
                new DashboardBundler().putObject(new Intent().putExtra(EXTRA_REFRESH_DASHBOARD,
                        true), EXTRA_DASHBOARD, getDashboard()));
        super.finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zones;
    }

    @Override
    public void injectDependencies() {
        zonesActivityComponent = DaggerZonesActivityComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(this))
                .build();
        zonesActivityComponent.inject(this);
    }

    @Override
    public void onBackPressed() {
        // With no overlay the activity closes. Manual mode intercepts back by reloading its zone
        // instead of being popped, and other overlays are popped by the superclass.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            Fragment fragment = getCurrentFragment();

            if (fragment instanceof ManualModeFragment) {
                ((ManualModeFragment) fragment).reloadZone();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onNewViewStateInstance() {
        // The position defaults to -1 when the extra is absent; details load only if
        // shouldShowDetails finds it in range, so with 3 zones a position of 3 loads the zone but
        // not details.
        int zonePosition = getZonePosition();
        presenter.loadZoneAt(zonePosition);
        List<Zone> zones = getDashboard().getZones();

        if (shouldShowDetails(zones, zonePosition)) {
            presenter.loadZoneDetails(zones.get(zonePosition), HistoryTimeSpan.DAY);
        }
    }

    @Override
    public void showApiError(String message) {
        GravityToast.makeCenteredText(this, message, Toast.LENGTH_SHORT).show();
        // The error result replaces the usual dashboard result.
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_DASHBOARD_ERROR, message));
        // Calls super.finish so the overridden finish does not overwrite the error result with the
        // dashboard result.
        super.finish();
    }

    @Override
    public void showApiError(@StringRes int resId) {
        showApiError(ResourcesUtils.getString(this, resId));
    }

    @Override
    public void showDashboard(Dashboard dashboard) {
        // A different zone count closes the screen: for example, a pager holding 3 zones and a new
        // dashboard with 2 take this branch and return the new dashboard.
        if (dashboard.getZones().size() !=
                ((InfinitePagerAdapter) zonesViewPager.getAdapter()).getRealCount()) {
            GravityToast.makeCenteredText(this, R.string.zones_dashboard_zones_changed, Toast
                    .LENGTH_SHORT).show();
            setResult(RESULT_CANCELED, new DashboardBundler().putObject(new Intent(),
                    EXTRA_DASHBOARD, dashboard));
            // super.finish keeps the result just set instead of the one the override would write.
            super.finish();
        } else if (CollectionUtils.getSize(getDashboard().getZones()) >
                getZonesViewState().currentZoneIndex && ZoneCollectionUtils.containsZoneWithId(
                dashboard.getZones(), getDashboard().getZones().get(getZonesViewState()
                        .currentZoneIndex).getZone())) {
            // Rewrites the stored dashboard so later getDashboard calls see the new data.
            new DashboardBundler().putObject(getIntent(), EXTRA_DASHBOARD, dashboard);
            zonesViewPager.refreshZones(dashboard.getZones());
            Fragment fragment = getCurrentFragment();

            // Only the top overlay is told about the new dashboard; a web page or no overlay gets
            // nothing.
            if (fragment instanceof DetailsFragment) {
                ((DetailsFragment) fragment).refreshZone(dashboard);
            } else if (fragment instanceof ManualModeFragment) {
                ((ManualModeFragment) fragment).refreshZone(dashboard);
            } else if (fragment instanceof VentilationProfileFragment) {
                ((VentilationProfileFragment) fragment).refreshZone(dashboard);
            }
        } else {
            // Same count, but the zone at the saved index is gone or the index is out of range, so
            // the screen closes with the new dashboard.
            GravityToast.makeCenteredText(this, R.string.zones_dashboard_zone_removed, Toast
                    .LENGTH_SHORT).show();
            setResult(RESULT_CANCELED, new DashboardBundler().putObject(new Intent(),
                    EXTRA_DASHBOARD, dashboard));
            super.finish();
        }
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability deviceAvailability) {
        zonesViewPager.setDeviceAvailability(deviceAvailability);

        // When the device becomes unavailable, one back stack entry is popped if manual mode or
        // the profile is on top; details and web pages stay.
        if (deviceAvailability == DeviceAvailability.UNAVAILABLE) {
            Fragment fragment = getCurrentFragment();

            if (fragment instanceof ManualModeFragment ||
                    fragment instanceof VentilationProfileFragment) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void showLoadingApiData(boolean loadingApiData) {
        showLoadingDialog(loadingApiData, R.string.zones_refreshing_dashboard);
    }

    @Override
    public void showLoadingDetails(boolean loadingDetails) {
        showLoadingDialog(loadingDetails, R.string.zones_loading_details);
    }

    @Override
    public void showZoneAt(int zoneIndex) {
        // The index is stored in the view state before the pager moves, so a recreated view state
        // restores the same zone.
        getZonesViewState().setCurrentZoneIndex(zoneIndex);
        zonesViewPager.setCurrentZoneIndex(zoneIndex);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void showZoneDetails(Zone zone, @Nullable ZoneHistory zoneHistory, HistoryTimeSpan
            historyTimeSpan) {
        // Pollution level and history time span are passed to the builder as enum names.
        DetailsFragmentBuilder detailsFragmentBuilder = new DetailsFragmentBuilder(zone
                .getPollutionLevel().name(), zone.getZone());

        // Without history the details fragment is built with no history argument.
        if (zoneHistory != null) {
            detailsFragmentBuilder.zoneHistory(zoneHistory);
        }

        DetailsFragment detailsFragment = detailsFragmentBuilder.historyTimeSpanEnumName
                (historyTimeSpan.name()).build();
        showFragment(detailsFragment);
    }

    @Override
    public void closeDetails() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void closeManualMode(Zone zone) {
        // The zone is refreshed after the pop is scheduled; a null zone only closes manual mode.
        getSupportFragmentManager().popBackStack();

        if (zone != null) {
            refreshZone(zone);
        }
    }

    @Override
    public void onBackStackChanged() {
        // Refreshed on every push and pop so the pager state always matches the current top
        // fragment.
        Fragment fragment = getCurrentFragment();
        zonesViewPager.setSelectingProfile(fragment instanceof VentilationProfileFragment);
        // Swiping between zones works only when no overlay is stacked, and the container becomes
        // clickable only while one is.
        zonesViewPager.setPagingEnabled(getSupportFragmentManager().getBackStackEntryCount() == 0);
        containerView.setClickable(getSupportFragmentManager().getBackStackEntryCount() != 0);
    }

    @Override
    public void closeProfile() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void profileTypeUpdated(Zone zone) {
        // Pops synchronously, unlike the other close methods, before pushing the updated zone into
        // the stored dashboard and pager.
        getSupportFragmentManager().popBackStackImmediate();
        refreshZone(zone);
    }

    @Override
    public void closeWebPage() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCurrentZoneIndexChanged(ZonesViewPager pager, int index) {
        // Keeps the view state in step with swipes so the selected zone survives view state
        // restoration.
        getZonesViewState().setCurrentZoneIndex(index);
    }

    @Override
    public void onSensorsExpanded() {
        getZonesViewState().setSensorsExpanded(true);
    }

    @Override
    public void onSensorsViewCreated(ZoneFragment fragment) {
        // Once sensors have been expanded, new zone cards call expandSensors(false) at once;
        // otherwise expandSensors(true) is posted 150 ms later on a Handler bound to the creating
        // thread's looper.
        if (getZonesViewState().sensorsExpanded) {
            fragment.expandSensors(false);
        } else {
            // Visually delay expansion
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.expandSensors(true);
                }
            }, 150);
        }
    }

    @Override
    public void showDashboard() {
        // Returning to the dashboard is done by finishing, which also sets the dashboard result.
        finish();
    }

    @Override
    public void showDetails(Zone zone) {
        // Details always open with a one-day history span; null zones are ignored.
        if (zone != null) {
            presenter.loadZoneDetails(zone, HistoryTimeSpan.DAY);
        }
    }

    @Override
    public void showManualMode(Zone zone) {
        if (zone != null) {
            showFragment(new ManualModeFragmentBuilder(zone).build());
        }
    }

    @Override
    public void showProfile(Zone zone) {
        if (zone != null) {
            showFragment(new VentilationProfileFragmentBuilder(zone.getPollutionLevel().name(),
                    zone.getVentilationLevel().name(), zone.getZone()).build());
        }
    }

    @Override
    public void showWebPage(String url) {
        showFragment(new WebFragmentBuilder(url).build());
    }

    public void refreshDashboard() {
        // Only sets a flag; the reload runs in the next onResumeFragments.
        shouldRefreshDashboard = true;
    }

    @Nullable
    private Fragment getCurrentFragment() {
        // May return null when no fragment is shown; callers only use instanceof checks, which are
        // false for null.
        return fragmentTransactionStarter.getCurrentFragment(this);
    }

    private Dashboard getDashboard() {
        // Reads the dashboard from the launching intent each time, so it reflects the last
        // putObject made on that intent.
        return new DashboardBundler().getObject(getIntent(), EXTRA_DASHBOARD);
    }

    private int getZonePosition() {
        // Returns -1 when the launching intent has no position.
        return getIntent().getIntExtra(EXTRA_ZONE_POSITION, -1);
    }

    private ZonesViewState getZonesViewState() {
        // Before a view state exists, a throwaway instance is returned and writes to it are lost.
        return viewState == null ? new ZonesViewState() : viewState;
    }

    /**
     * Finds the zone by id in the stored dashboard, replaces it, writes the dashboard back to the
     * intent and updates the pager at that index; with zones [A,B,C] and an updated B, index 1 is
     * replaced. An unknown id changes nothing.
     */
    private void refreshZone(Zone zone) {
        Dashboard dashboard = getDashboard();
        List<Zone> zones = dashboard.getZones();
        int zoneIndex = -1;

        for (int index = 0; index < zones.size(); index++) {
            if (zones.get(index).getZone().equals(zone.getZone())) {
                zoneIndex = index;
                break;
            }
        }

        if (zoneIndex >= 0) {
            zones.set(zoneIndex, zone);
            new DashboardBundler().putObject(getIntent(), EXTRA_DASHBOARD, dashboard);
            zonesViewPager.refreshZone(zone, zoneIndex);
        }
    }

    private void setupContainerView() {
        ((ViewGroup.MarginLayoutParams) containerView.getLayoutParams()).topMargin +=
                ResourcesUtils.getStatusBarHeight(this);
    }

    private void setupZonesViewPager() {
        // The adapter starts from the zones in the launching intent's dashboard.
        zonesViewPager.setZoneFragmentsAdapter(new ZoneFragmentsAdapter(
                getSupportFragmentManager(), getDashboard().getZones()));
        zonesViewPager.setPagingEnabled(true);
        zonesViewPager.setZonesViewPagerListener(this);
    }

    private boolean shouldShowDetails(List<Zone> zones, int zoneIndex) {
        // Details show only when the list is non-empty, the index is within 0..size-1 and the
        // intent asks for them.
        return !zones.isEmpty() && zoneIndex >= 0 && zoneIndex < zones.size() &&
                getIntent().getBooleanExtra(EXTRA_SHOW_DETAILS, false);
    }

    private void showFragment(Fragment fragment) {
        // Every overlay goes into containerView with CARD and FADE animations, so each one adds a
        // back stack entry handled by onBackStackChanged.
        fragmentTransactionStarter.showFragment(this, containerView.getId(), fragment,
                AnimationType.CARD, AnimationType.FADE);
    }

    private void showLoadingDialog(boolean show, @StringRes int messageResId) {
        // The same dialog serves dashboard refresh and details loading; only the message differs.
        if (show) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter, messageResId);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }
}
