/*
 * Screen for starting or stopping a manual boost in one zone, with an intensity slider, duration
 * controls and a start/stop button tinted by pollution level. The host activity is taken as the
 * close listener on attach, Dagger supplies the presenter, and boost monitoring runs only between
 * onStart and onStop. After the first layout pass, a one-shot listener sizes the shared
 * IntensityConverter, wires the views and asks the presenter to load the zone. The presenter then
 * answers through the show* callbacks. The boosting and changingBoost flags survive recreation and
 * decide the button text and which controls are enabled. Errors, a missing zone and a finished
 * reload all end the screen through closeManualMode.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpFragment;
import com.rensalio.obdenor.feature.home.manual.slider.IntensityConverter;
import com.rensalio.obdenor.feature.home.manual.slider.IntensityModeView;
import com.rensalio.obdenor.feature.home.manual.slider.IntensitySeekBar;
import com.rensalio.obdenor.feature.home.manual.slider.IntensitySliderView;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.Zone;

import icepick.State;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@FragmentWithArgs
public class ManualModeFragment extends ApiErrorMvpFragment<ManualModeView, ManualModePresenter> implements ManualModeView {

    private static final String TAG_MANUAL_MODE_DIALOG = "manual_mode_dialog";

    /**
     * No-op listener used before attach and after detach, so closeManualMode calls made while
     * detached go nowhere instead of hitting null.
     */
    private static ManualModeViewListener dummyListener = new ManualModeViewListener() {
        @Override
        public void closeManualMode(Zone zone) {

        }
    };

    /**
     * Replaced by refreshZone when the dashboard holds a newer copy; its getZone() identifier keys
     * every presenter call.
     */
    @Arg Zone zone;

    @BindView(R.id.view_root) View rootView;
    @BindView(R.id.view_intensity_mode) IntensityModeView intensityModeView;
    @BindView(R.id.view_intensity_slider) IntensitySliderView intensitySliderView;
    @BindView(R.id.view_duration_controls) DurationControlsView durationControlsView;
    @BindView(R.id.view_start_button_container) FrameLayout startButtonContainerView;

    /**
     * True while a boost runs; locks the slider and duration controls and turns the start button
     * into a stop button.
     */
    @State boolean boosting;
    /**
     * True while a boost change is in flight; the start button stays disabled until it clears.
     */
    @State boolean changingBoost;

    /**
     * Null until showPollutionLevel first inflates it, and replaced each time that method runs.
     */
    private Button startButton;
    /**
     * One converter is shared by the mode view, the slider and the start-button text, so an
     * intensity set here is seen by all three.
     */
    private IntensityConverter intensityConverter = new IntensityConverter();
    private ManualModeComponent manualModeComponent;
    @Inject FragmentTransactionStarter fragmentTransactionStarter;
    private ManualModeViewListener manualModeViewListener = dummyListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ManualModeViewListener.
        manualModeViewListener = (ManualModeViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        manualModeViewListener = dummyListener;
    }

    @Override
    public void injectDependencies() {
        // createPresenter reads manualModeComponent, so the component built here must exist before
        // the presenter is requested.
        manualModeComponent = DaggerManualModeComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        manualModeComponent.inject(this);
    }

    @Override
    public ManualModePresenter createPresenter() {
        return manualModeComponent.presenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manual_mode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopMonitoringBoost in onStop, so monitoring only runs while the fragment is
        // visible.
        presenter.startMonitoringBoost(getContext(), zone.getZone());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stopMonitoringBoost();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits for layout because the converter needs the slider's measured width and
        // height, which are not known yet in onViewCreated.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    @OnClick(R.id.button_close)
    void onCloseClick() {
        // Closing does not leave directly; the reload result comes back through showZoneReloaded,
        // which hands the fresh zone to the host.
        presenter.reloadZone(getContext(), zone.getZone());
    }

    @OnClick(R.id.button_info)
    void onInfoClick() {
        ManualModeDialogFragment f = new ManualModeDialogFragmentBuilder(true).build();
        fragmentTransactionStarter.showDialogFragment(this, f, TAG_MANUAL_MODE_DIALOG);
    }

    /**
     * Finds the current zone in a new dashboard by comparing getZone() identifiers. For zones A
     * and B with the current zone B, zone becomes the dashboard's B and the presenter reloads it.
     * If no identifier matches, the screen closes with null.
     */
    public void refreshZone(Dashboard dashboard) {
        for (Zone z : dashboard.getZones()) {
            if (z.getZone().equals(zone.getZone())) {
                zone = z;
                presenter.loadZone(z);
                return;
            }
        }
        //zone can not be found so we have to close the manual mode
        manualModeViewListener.closeManualMode(null);
    }

    public void reloadZone() {
        presenter.reloadZone(getContext(), zone.getZone());
    }

    private void setupIntensityConverter() {
        intensityConverter.setSliderSize(intensitySliderView.getSliderWidth(), intensitySliderView.getSliderHeight());
    }

    private void setupIntensityModeView() {
        intensityModeView.setIntensityConverter(intensityConverter);
    }

    private void setupIntensitySliderView() {
        intensitySliderView.setIntensityConverter(intensityConverter);
        intensitySliderView.setIntensitySeekBarListener(new IntensitySliderListener());
    }

    private void setupDurationControlsView() {
        durationControlsView.setDurationControlsViewListener(new DurationControlsListener());
    }

    @Override
    public void showLoadingApiData(boolean loading) {
        if (loading) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showApiError(String message) {
        super.showApiError(message);
        // Any API error also ends manual mode, with no zone handed back.
        manualModeViewListener.closeManualMode(null);
    }

    @Override
    public void showCurrentIntensity(int intensity) {
        intensityConverter.setCurrentIntensity(intensity);
    }

    @Override
    public void showChangingBoostForRoomInfo(String roomInfo, boolean changing) {
        // The flag is kept so that a later re-inflation of the button in showPollutionLevel
        // restores the same enabled state.
        this.changingBoost = changing;
        startButton.setEnabled(!changingBoost);
    }

    @Override
    public void showLoadingBoostForRoomInfo(String roomInfo, boolean loading) {
        if (loading) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showBoosting(String roomInfo, boolean boosting) {
        // Stored first so showPollutionLevel and the start button listener see the current mode.
        this.boosting = boosting;
        intensitySliderView.setEnabled(!boosting);
        durationControlsView.setEnabled(!boosting);
        // Text is set only once the button exists; the flag stored above still applies when it is
        // inflated later.
        if (startButton != null) {
            if (boosting) {
                startButton.setText(R.string.stop);
            } else {
                startButton.setText(DataMappingUtils.getStartButtonTextForManualMode(getContext(), intensityConverter.getManualMode()));
            }
        }
    }

    @Override
    public void showBoostError(int messageResId, String roomInfo) {
        GravityToast.makeCenteredText(getContext(), getString(messageResId, roomInfo), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showManualModePrefs() {
        presenter.loadManualModePrefs(getContext(), intensityConverter.getCurrentIntensity());
    }

    @Override
    public void showPollutionLevel(PollutionLevel pollutionLevel) {
        // The same color tints both intensity views, keeping them in step with the button theme
        // chosen below.
        final int colorRes = DataMappingUtils.getColorForPollutionLevel(getContext(), pollutionLevel);
        intensityModeView.setTintColor(colorRes);
        intensitySliderView.setTintColor(colorRes);
        final int startButtonStyleRes;
        // Any level outside the three listed falls back to the Unknown overlay.
        switch (pollutionLevel) {
            case NORMAL: startButtonStyleRes = R.style.ThemeOverlay_StartButton_Normal; break;
            case MEDIUM: startButtonStyleRes = R.style.ThemeOverlay_StartButton_Medium; break;
            case HIGH: startButtonStyleRes = R.style.ThemeOverlay_StartButton_High; break;
            default: startButtonStyleRes = R.style.ThemeOverlay_StartButton_Unknown;
        }
        // The button is inflated again through a themed context so that the overlay's style
        // applies. The container is emptied first so buttons don't stack up.
        startButtonContainerView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(getContext(), startButtonStyleRes));
        inflater.inflate(R.layout.view_start_button, startButtonContainerView);
        startButton = (Button) startButtonContainerView.findViewById(R.id.button_start);
        // A fresh button has none of the old state, so its text, listener and enabled flag are
        // rebuilt from boosting and changingBoost.
        if (boosting) {
            startButton.setText(R.string.stop);
        } else {
            startButton.setText(DataMappingUtils.getStartButtonTextForManualMode(getContext(), intensityConverter.getManualMode()));
        }
        startButton.setOnClickListener(new StartButtonListener());
        startButton.setEnabled(!changingBoost);
    }

    @Override
    public void showSelectedIntensity(int intensity) {
        // The converter is updated before both views redraw, because they read the selected
        // intensity from it.
        intensityConverter.setSelectedIntensity(intensity);
        intensityModeView.notifyDataChanged();
        intensitySliderView.notifyDataChanged();
        // While boosting, the button keeps its stop label instead of the mode text.
        if (!boosting) {
            startButton.setText(DataMappingUtils.getStartButtonTextForManualMode(getContext(), intensityConverter.getManualMode()));
        }
    }

    @Override
    public void showDurationInSeconds(int durationInSeconds) {
        durationControlsView.setDurationInSeconds(durationInSeconds);
    }

    @Override
    public void showZoneReloaded(Zone zone) {
        manualModeViewListener.closeManualMode(zone);
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Removed at once so the setup below runs a single time, not on every later layout
            // pass.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            setupIntensityConverter();
            setupIntensityModeView();
            setupIntensitySliderView();
            setupDurationControlsView();
            // Loaded last, so presenter callbacks that touch the converter and views find them
            // configured.
            presenter.loadZone(zone);
        }
    }

    private class IntensitySliderListener implements IntensitySeekBar.IntensitySeekBarListener {

        @Override
        public void onIntensityChanged(IntensitySeekBar seekBar, int intensity, boolean fromUser) {
            // fromUser is ignored, so both user drags and programmatic changes update the
            // converter and the button text.
            showSelectedIntensity(intensity);
        }

        @Override
        public void onStartTrackingTouch(IntensitySeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(IntensitySeekBar seekBar) {
            // Saved only when the drag ends, and as the rounded value, not on every intermediate
            // change.
            ManualModePrefs.setIntensity(getContext(), intensityConverter.getRoundedSelectedIntensity());
        }
    }

    private class StartButtonListener extends DebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            // The same button toggles: stop when a boost runs, otherwise start with the current
            // slider intensity and duration.
            if (boosting) {
                presenter.stopBoost(zone.getZone());
            } else {
                presenter.startBoost(getContext(), zone.getZone(), intensityConverter.getSelectedIntensity(), durationControlsView.getDurationInSeconds());
            }
        }
    }

    private class DurationControlsListener implements DurationControlsView.DurationControlsViewListener {

        @Override
        public void onDurationChanged(DurationControlsView view, long durationInSeconds) {
            // Seconds are converted to whole minutes, truncating; 90 s is stored as 1 minute.
            ManualModePrefs.setDurationInMinutes(getContext(), (int) TimeUnit.SECONDS.toMinutes(durationInSeconds));
        }
    }

    /**
     * Implemented by the host activity. A null zone means close without a result; a zone is the
     * freshly reloaded one.
     */
    public interface ManualModeViewListener {
        void closeManualMode(Zone zone);
    }
}
