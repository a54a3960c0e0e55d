/*
 * Shows one zone: its name, type icon, zone text, a pollution-level background gradient, a sensors
 * list, tip messages and a toolbar action for the current profile. A presenter loads the data and
 * calls the ZoneView methods here, and clicks are sent back to it. Navigation goes to the hosting
 * context, which is cast to ZoneViewListener on attach and swapped for a no-op listener on detach.
 * Setup waits for a global layout pass, and the toolbar action is rebuilt by refreshToolbarAction
 * whenever the zone, device availability or profile-selection state changes.
 */
package com.rensalio.obdenor.feature.home.zone;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.manual.ManualModeDialogFragment;
import com.rensalio.obdenor.feature.home.manual.ManualModeDialogFragmentBuilder;
import com.rensalio.obdenor.feature.home.manual.ManualModePrefs;
import com.rensalio.obdenor.feature.home.tipmessage.TipMessageLayout;
import com.rensalio.obdenor.feature.home.zone.sensors.SensorInfoDialogFragment;
import com.rensalio.obdenor.feature.home.zone.sensors.SensorInfoDialogFragmentBuilder;
import com.rensalio.obdenor.feature.home.zone.sensors.ZoneSensorsView;
import com.rensalio.obdenor.model.bundler.ZoneBundler;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.obdenor.widget.ParticleSystemView;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.ActionType;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.Tick;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneSensor;

import java.util.Collection;

import javax.inject.Inject;

import icepick.State;

@FragmentWithArgs
public class ZoneFragment extends BaseMvpFragment<ZoneView, ZonePresenter> implements ZoneView {

    private static final String TAG_MANUAL_MODE_DIALOG = "manual_mode_dialog";
    private static final String TAG_SENSOR_INFO_DIALOG = "sensor_info_dialog";

    private static final long SENSORS_ANIMATION_DURATION = 300;

    /**
     * No-op listener held before onAttach and after onDetach, so calls through zoneViewListener
     * never hit null and simply do nothing while no host is attached.
     */
    private static ZoneViewListener dummyListener = new ZoneViewListener() {
        @Override
        public void showDashboard() {
        }

        @Override
        public void showDetails(@NonNull Zone zone) {
        }

        @Override
        public void showManualMode(@NonNull Zone zone) {
        }

        @Override
        public void showProfile(@NonNull Zone zone) {
        }

        @Override
        public void showWebPage(@NonNull String urlString) {
        }

        @Override
        public void onSensorsViewCreated(@NonNull ZoneFragment fragment) {
        }

        @Override
        public void onSensorsExpanded() {
        }
    };

    /**
     * Optional argument filled by ZoneFragmentBuilder; it stays null when the builder's zone() was
     * never called, which is why refreshToolbarAction, the menu click handler and
     * showDeviceAvailability check it before use.
     */
    @Arg(bundler = ZoneBundler.class, required = false)
    Zone zone;

    @BindView(R.id.view_root)
    View rootView;

    @BindView(R.id.view_particle_system)
    ParticleSystemView particleSystemView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_title)
    View titleView;

    @BindView(R.id.image_title)
    ImageView titleImage;

    @BindView(R.id.text_title)
    TextView titleText;

    @BindView(R.id.text_zone)
    TextView zoneText;

    @BindView(R.id.view_tip_message_container)
    FrameLayout tipMessageContainerView;

    @BindView(R.id.view_zone_sensors)
    ZoneSensorsView zoneSensorsView;

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    /**
     * Kept across recreation by the Icepick injector; it mirrors the last DeviceAvailability
     * received and gates the profile action in refreshToolbarAction.
     */
    @State
    boolean deviceAvailable;

    /**
     * Also kept across recreation; while true, the profile action is hidden unless demo mode is
     * active.
     */
    @State
    boolean selectingProfile;

    private ZoneViewListener zoneViewListener = dummyListener;

    private ZoneComponent zoneComponent;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_zone;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ZoneViewListener; if it doesn't, this cast throws
        // ClassCastException during attach.
        zoneViewListener = (ZoneViewListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs on the first layout pass and title centring on the next pass, once view sizes
        // and insets are known.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        presenter.loadDeviceAvailability();
    }

    @Override
    public void onPause() {
        super.onPause();
        particleSystemView.pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Puts the no-op listener back so presenter results or animation callbacks arriving after
        // detach don't reach the former host.
        zoneViewListener = dummyListener;
    }

    @NonNull
    @Override
    public ZonePresenter createPresenter() {
        // Uses zoneComponent built in injectDependencies, so that method has to run before this
        // one, or zoneComponent is still null here.
        return zoneComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        zoneComponent = DaggerZoneComponent
                .builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        zoneComponent.inject(this);
    }

    @Override
    public void openDetails() {
        zoneViewListener.showDetails(zone);
    }

    @Override
    public void openManualMode() {
        // Skips the confirmation dialog once the never-ask preference is set; otherwise the
        // dialog's ManualModeDialogListener saves the choice and then opens manual mode.
        if (ManualModePrefs.isNeverAsk(getContext())) {
            zoneViewListener.showManualMode(zone);
        } else {
            ManualModeDialogFragment dialogFragment = new ManualModeDialogFragmentBuilder(false).build();
            dialogFragment.setManualModeDialogListener(new ManualModeDialogListener());
            fragmentTransactionStarter.showDialogFragment(this, dialogFragment, TAG_MANUAL_MODE_DIALOG);
        }
    }

    @Override
    public void openProfileSelection() {
        zoneViewListener.showProfile(zone);
    }

    @Override
    public void openWebPage(@NonNull String urlString) {
        zoneViewListener.showWebPage(urlString);
    }

    @Override
    public void showDeviceAvailability(@NonNull DeviceAvailability deviceAvailability) {
        // Every availability other than AVAILABLE counts as unavailable and disables the
        // manual-mode action.
        deviceAvailable = deviceAvailability == DeviceAvailability.AVAILABLE;
        if (zoneSensorsView != null) {
            zoneSensorsView.setManualModeActionEnabled(deviceAvailable);
        }

        // Manual-mode support depends on the zone type, so it is queried again each time
        // availability arrives; it is skipped until both presenter and zone exist.
        if (presenter != null && zone != null) presenter.loadManualModeSupported(zone.getType());

        refreshToolbarAction();
    }

    @Override
    public void showLastMeasurement(long timestamp) {
        zoneSensorsView.setLastMeasurement(timestamp);
    }

    @Override
    public void showManualModeSupported(boolean supported) {
        if (zoneSensorsView != null) {
            zoneSensorsView.setManualModeActionVisible(supported);
        }
    }

    @Override
    public void showMessage(@NonNull Message message) {
        TipMessageLayout tipMessageLayout;
        // Reuses one TipMessageLayout per container: an existing one is reset and given the new
        // message instead of adding a second view on top.
        if (tipMessageContainerView.getChildCount() > 0) {
            tipMessageLayout = (TipMessageLayout) tipMessageContainerView.getChildAt(0);
            tipMessageLayout.reset();
        } else {
            tipMessageLayout = new TipMessageLayout(getContext());
            tipMessageLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only these two action types are allowed from a tip; a tip click reaches the
            // presenter through TipMessageListener.
            tipMessageLayout.setAllowedActionTypes(ActionType.OPEN_MANUAL_SCREEN, ActionType.OPEN_URL);
            tipMessageLayout.setTipMessageViewListener(new TipMessageListener());
            tipMessageContainerView.addView(tipMessageLayout);
        }
        tipMessageLayout.setMessage(message);
    }

    @Override
    public void showPollutionLevel(@NonNull PollutionLevel pollutionLevel) {
        rootView.setBackground(DataMappingUtils.getDashboardGradientForPollutionLevel(getContext(), pollutionLevel));
    }

    @Override
    public void showSensors(Collection<ZoneSensor> zoneSensors) {
        zoneSensorsView.setSensors(zoneSensors);
        // Hands this fragment to the host each time sensors are set, not just the first time.
        zoneViewListener.onSensorsViewCreated(this);
    }

    @Override
    public void showSensorTypeInfo(@NonNull SensorType sensorType) {
        // Passes only the sensor type name; the overload below also sends the range, unit and
        // ticks to the dialog.
        SensorInfoDialogFragment dialogFragment = new SensorInfoDialogFragmentBuilder(sensorType.name()).build();
        fragmentTransactionStarter.showDialogFragment(this, dialogFragment, TAG_SENSOR_INFO_DIALOG);
    }

    @Override
    public void showSensorTypeInfo(@NonNull SensorType sensorType, int minValue, int maxValue, String unit, Collection<Tick> ticks) {
        SensorInfoDialogFragment dialogFragment = new SensorInfoDialogFragmentBuilder(sensorType.name())
                .maxValue(maxValue)
                .minValue(minValue)
                .ticks(ticks)
                .unit(unit)
                .build();
        fragmentTransactionStarter.showDialogFragment(this, dialogFragment, TAG_SENSOR_INFO_DIALOG);
    }

    @Override
    public void showZoneName(@NonNull String zoneName) {
        titleText.setText(zoneName);
    }

    @Override
    public void showZoneText(@NonNull String zoneText) {
        this.zoneText.setText(zoneText);
    }

    @Override
    public void showZoneType(@NonNull ZoneType zoneType) {
        Drawable drawable = zoneType.getDrawable(getContext());
        // The drawable may be null; tinting is skipped, but the null is still set, which clears
        // the title image.
        if (drawable != null) {
            DrawableCompat.setTint(drawable, Color.WHITE);
        }
        titleImage.setImageDrawable(drawable);
    }

    @OnClick(R.id.image_details)
    void onDetailsClick() {
        zoneViewListener.showDetails(zone);
    }

    @OnClick(R.id.image_manual_mode)
    void onManualModeClick() {
        openManualMode();
    }

    public void expandSensors(boolean expand) {
        if (expand) {
            // Grows the sensors view from its header height to calculateHeight; for example, a
            // header of 120 and an available 800 animate an extra 680 pixels over 300 ms.
            int initialHeight = zoneSensorsView.getHeaderHeight();
            int heightToAnimate = calculateHeight() - initialHeight;
            zoneSensorsView.startAnimation(new SensorsAnimation(initialHeight, heightToAnimate));
        } else {
            // Collapsing only restores full opacity and resumes particles; the height is not
            // animated back here.
            zoneSensorsView.setAlpha(1f);
            particleSystemView.resume();
        }
    }

    public void refreshDeviceAvailability() {
        if (presenter != null) presenter.loadDeviceAvailability();
    }

    public void refreshZone(Zone zone) {
        this.zone = zone;
        if (presenter != null) presenter.loadZone(zone);
        if (zoneSensorsView != null) {
            // Replaces any fixed height left by SensorsAnimation with the size
            // ViewUtils.getViewSize reports for the view, then asks for a new layout.
            zoneSensorsView.getLayoutParams().height =
                    ViewUtils.getViewSize(zoneSensorsView).getHeight();
            zoneSensorsView.requestLayout();
        }
        refreshToolbarAction();
    }

    public void showSelectingProfile(boolean selectingProfile) {
        this.selectingProfile = selectingProfile;
        refreshToolbarAction();
    }

    private int calculateHeight() {
        // Space left for sensors is the root height minus toolbar, zone text and tip container,
        // capped at the view's own size; for example, 1800 - 200 - 100 - 150 = 1350, and a view
        // reporting 900 gets 900.
        return Math.min(rootView.getHeight() - toolbar.getHeight() - zoneText.getHeight() - tipMessageContainerView.getHeight(),
                ViewUtils.getViewSize(zoneSensorsView).getHeight());
    }

    private void refreshToolbarAction() {
        // Does nothing while views are unbound, because toolbar is null before binding and after
        // unbind.
        if (toolbar == null) return;
        // Clearing first keeps repeated refreshes from stacking duplicate profile items.
        toolbar.getMenu().clear();
        // The action shows only with a zone present and either an available device while no
        // profile is being selected, or demo mode whatever those two flags are.
        if (zone != null && ((deviceAvailable && !selectingProfile) || DemoUtils.isDemoModeActive(getContext()))) {
            toolbar.inflateMenu(R.menu.empty);
            ProfileType profileType = zone.getVentilationLevel();
            String title = DataMappingUtils.getStringForProfileType(getContext(), profileType);
            MenuItem item = toolbar.getMenu().add(Menu.NONE, R.id.ACTION_PROFILE, Menu.NONE, title);
            Drawable drawable = DataMappingUtils.getDrawableForProfileType(getContext(), profileType);
            // With an icon, only the white-tinted icon shows; without one, the title text shows,
            // and its view is looked up to turn it white, and the instanceof check also skips a
            // null lookup.
            if (drawable != null) {
                DrawableCompat.setTint(drawable, Color.WHITE);
                item.setIcon(drawable);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            } else {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
                View view = toolbar.findViewById(R.id.ACTION_PROFILE);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }
        }
    }

    private void setupToolbar() {
        // Keep the toolbar content below the status bar
        toolbar.setPadding(0, ResourcesUtils.getStatusBarHeight(getContext()), 0, 0);
        Drawable drawable = ResourcesUtils.getDrawable(getContext(), R.drawable.ic_back);
        DrawableCompat.setTint(drawable, Color.WHITE);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoneViewListener.showDashboard();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                // The click is consumed only for the profile item, with a zone present, and when
                // the presenter reports it handled the click.
                return zone != null
                        && item.getItemId() == R.id.ACTION_PROFILE
                        && presenter.handleProfileTypeClick(zone.getVentilationLevel());
            }
        });
        // Sets the end insets equal to the start insets so the space on both sides of the toolbar
        // content matches.
        toolbar.setContentInsetsAbsolute(toolbar.getContentInsetLeft(), toolbar.getContentInsetLeft());
        toolbar.setContentInsetsRelative(toolbar.getContentInsetStart(), toolbar.getContentInsetStart());
        ((ViewGroup.MarginLayoutParams) titleText.getLayoutParams()).leftMargin += ZoneType.HOME.getDrawable(getContext()).getIntrinsicWidth();
        titleText.requestLayout();
    }

    private void setupZoneSensorsView() {
        zoneSensorsView.setSensorsViewListener(new SensorsViewListener());
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Held per listener instance, and onViewCreated registers a new one each time, so each
         * created view gets its own one-time setup.
         */
        private boolean setupDone;

        @Override
        public void onGlobalLayout() {
            // The first pass does setup and loads the zone; setupDone keeps that from repeating,
            // so the next pass only recentres the title and removes this listener.
            if (!setupDone) {
                setupToolbar();
                setupZoneSensorsView();
                setupDone = true;
                // The zone is loaded only after the toolbar and sensors view are set up and laid
                // out.
                presenter.loadZone(zone);
            } else if (titleView != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Pad the title so it ends up centered within the toolbar
                int delta = titleView.getLeft() - (toolbar.getWidth() - titleView.getRight());
                titleView.setPadding(Math.max(0, -delta), 0, Math.max(0, delta), 0);
            }
        }
    }

    private class ManualModeDialogListener implements ManualModeDialogFragment.ManualModeDialogListener {

        @Override
        public void activateManualMode(boolean neverAskAgain) {
            // Stores the never-ask choice before navigating, so the next openManualMode can skip
            // the dialog.
            ManualModePrefs.setNeverAsk(getContext(), neverAskAgain);
            zoneViewListener.showManualMode(zone);
        }
    }

    private class SensorsViewListener implements ZoneSensorsView.SensorsViewListener {

        @Override
        public void onSensorTypeClick(@NonNull SensorType sensorType) {
            presenter.handleSensorTypeClick(sensorType);
        }

        @Override
        public void onZoneSensorClick(@NonNull ZoneSensor zoneSensor) {
            presenter.handleZoneSensorClick(zoneSensor);
        }
    }

    private class SensorsAnimation extends Animation implements Animation.AnimationListener {

        /**
         * Height at the start of the run, plus the amount added by its end.
         */
        private final int startHeight;
        private final int heightToAnimate;

        private SensorsAnimation(int startHeight, int heightToAnimate) {
            this.startHeight = startHeight;
            this.heightToAnimate = heightToAnimate;
            setAnimationListener(this);
            setDuration(SENSORS_ANIMATION_DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // At interpolatedTime 0.5 with start 120 and 680 to add, the height is 120 + 340 = 460
            // and alpha is 0.5, fading in from transparent.
            zoneSensorsView.getLayoutParams().height = startHeight + Math.round(heightToAnimate * interpolatedTime);
            zoneSensorsView.setAlpha(1f * interpolatedTime);
            zoneSensorsView.requestLayout();
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The host is told only when expansion finishes, and particles resume at that point.
            zoneViewListener.onSensorsExpanded();
            particleSystemView.resume();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private class TipMessageListener implements TipMessageLayout.TipMessageViewListener {

        @Override
        public void onTipMessageClick(@NonNull TipMessageLayout tipMessageLayout, @NonNull Message message) {
            presenter.handleMessageClick(message);
        }
    }

    /**
     * Callbacks the host context must implement; all navigation out of this fragment goes through
     * them.
     */
    public interface ZoneViewListener {

        void showDashboard();

        void showDetails(@NonNull Zone zone);

        void showManualMode(@NonNull Zone zone);

        void showProfile(@NonNull Zone zone);

        void showWebPage(@NonNull String urlString);

        void onSensorsViewCreated(@NonNull ZoneFragment zoneFragment);

        void onSensorsExpanded();
    }
}
