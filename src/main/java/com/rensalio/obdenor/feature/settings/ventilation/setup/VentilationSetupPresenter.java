/*
 * Loads the ventilation settings from ObdenorConsumerLib into a VentilationSetupView and writes
 * single changes back. Each update method returns early in demo mode, restoring the old value and
 * showing a demo alert. It also returns early when the linked device does not let the user control
 * it. Otherwise it turns on the busy state, shows the new value for the value-type fields and
 * sends the change with a callback that holds the old value. The library callbacks store their
 * outcome in fields and post a Runnable through uiHandler, which updates the view and restores the
 * old value on error. Silent-period times are minutes of the day in the view and "HH:mm:ss"
 * strings for the library.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.obdenor.util.ScheduleUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.Breeze;
import com.obdenor.rensonlib.GetVentilationSettingsCallback;
import com.obdenor.rensonlib.ProgramSettings;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.SetMinimumVentilationLevelCallback;
import com.obdenor.rensonlib.SilentDaySettings;
import com.obdenor.rensonlib.SilentSettings;
import com.obdenor.rensonlib.VentilationDailySilentPeriod;
import com.obdenor.rensonlib.VentilationMode;
import com.obdenor.rensonlib.VentilationSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
class VentilationSetupPresenter extends BaseAvailabilityMvpPresenter<VentilationSetupView> {
    /**
     * These keys tag an UpdateVentilationSettingCallback, so its runnable knows which view setter
     * to call and which type to cast oldValue to. The strings themselves only serve as distinct
     * switch labels and in the debug log.
     */
    private static final String FIELD_DEMAND_CONTROL_ENABLED = "demand_control";
    private static final String FIELD_INDOOR_TEMPERATURE_THRESHOLD = "temp_threshold";
    private static final String FIELD_SILENT_SETTINGS_ENABLED = "silent_settings";
    private static final String FIELD_SILENT_SETTINGS_START = "silent_start";
    private static final String FIELD_SILENT_SETTINGS_STOP = "silent_stop";
    private static final String FIELD_REDUCTION_LEVEL = "reduction_level";

    /**
     * Set by the members injector after construction (see VentilationSetupPresenter_Factory), so
     * it is null while the constructor runs.
     */
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    VentilationSetupPresenter() {
        super(VentilationSetupView.class);
    }

    /**
     * In demo mode the view shows its own demo values and the library is never queried. Otherwise
     * the loading indicator stays on until VentilationSettingsCallback's runnable turns it off.
     */
    void loadVentilationSettings(Context context) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showDemoVentilationSettings();
            return;
        }

        getView().showLoadingVentilationSettings(true);
        obdenorConsumerLib.getVentilationSettings(new VentilationSettingsCallback());
    }

    /**
     * Turning demand control on selects AUTOMATIC and turning it off selects SCHEDULED. The toggle
     * is redrawn only by the callback, which shows enabled on success and !enabled on error. In
     * demo mode the toggle is set straight back to !enabled.
     */
    void updateDemandControlEnabled(Context context, boolean enabled) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showDemandControlEnabled(!enabled);
            AlertUtils.showDemoAlert(context);
            return;
        }

        // getLinkedDevice() must return a device here. A user who cannot control it only sees the
        // renter alert, and no request is sent.
        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);

        VentilationMode ventilationMode = enabled ? VentilationMode.AUTOMATIC : VentilationMode.SCHEDULED;
        obdenorConsumerLib.switchVentilationMode(
            ventilationMode,
            new UpdateVentilationSettingCallback(FIELD_DEMAND_CONTROL_ENABLED, !enabled)
        );
    }

    /**
     * oldIndoorTemperatureThreshold is boxed as a Double, which matches the (double) cast in the
     * callback's error branch.
     */
    void updateIndoorTemperatureThreshold(Context context, int indoorTemperatureThreshold, double oldIndoorTemperatureThreshold) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showIndoorTemperatureThreshold(oldIndoorTemperatureThreshold);
            AlertUtils.showDemoAlert(context);
            return;
        }

        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);
        // The new value is shown before the request. The callback's success branch has no case for
        // this field, so it is touched again only on error, when the old value is put back.
        getView().showIndoorTemperatureThreshold(indoorTemperatureThreshold);

        obdenorConsumerLib.setBreezeTreshold(
            indoorTemperatureThreshold,
            new UpdateVentilationSettingCallback(FIELD_INDOOR_TEMPERATURE_THRESHOLD, oldIndoorTemperatureThreshold)
        );
    }

    /**
     * The library reports this setting through SetMinimumVentilationLevelCallback rather than
     * ResultCallback, so it needs its own callback type carrying the int old level.
     */
    void updateMinimumVentilationLevel(Context context, int minimumVentilationLevel, int oldMinimumVentilationLevel) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showMinimumVentilationLevel(oldMinimumVentilationLevel);
            AlertUtils.showDemoAlert(context);
            return;
        }

        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);
        getView().showMinimumVentilationLevel(minimumVentilationLevel);
        obdenorConsumerLib.setMinimumVentilationLevel(
            minimumVentilationLevel,
            new UpdateMinimumVentilationLevelCallback(oldMinimumVentilationLevel)
        );
    }

    /**
     * Both levels are doubles, so oldReductionLevel boxes to a Double as the callback's (double)
     * cast expects.
     */
    void updateReductionLevel(Context context, double reductionLevel, double oldReductionLevel) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showReductionLevel(oldReductionLevel);
            AlertUtils.showDemoAlert(context);
            return;
        }

        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);
        getView().showReductionLevel(reductionLevel);
        obdenorConsumerLib.setVentilationDailySilentPeriodReduction(
            reductionLevel,
            new UpdateVentilationSettingCallback(FIELD_REDUCTION_LEVEL, oldReductionLevel)
        );
    }

    /**
     * As with demand control, the toggle is redrawn only by the callback. oldValue is !enabled, so
     * success shows enabled and failure restores !enabled.
     */
    void updateSilentSettingsEnabled(Context context, boolean enabled) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showSilentSettingsEnabled(!enabled);
            AlertUtils.showDemoAlert(context);
            return;
        }

        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);
        obdenorConsumerLib.setVentilationDailySilentPeriodEnabled(
            enabled,
            new UpdateVentilationSettingCallback(FIELD_SILENT_SETTINGS_ENABLED, !enabled)
        );
    }

    /**
     * The library takes the whole period, so the unchanged stop time is sent with the new start.
     * For example, start 1320 and stop 420 become "22:00:00" to "07:00:00".
     */
    void updateSilentSettingsStart(Context context, long newSilentSettingsStart, long oldSilentSettingsStart, long silentSettingsStop) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showSilentSettingsStart(oldSilentSettingsStart);
            AlertUtils.showDemoAlert(context);
            return;
        }

        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);
        getView().showSilentSettingsStart(newSilentSettingsStart);
        obdenorConsumerLib.setVentilationDailySilentPeriod(
            getVentilationDailySilentPeriod(newSilentSettingsStart, silentSettingsStop),
            new UpdateVentilationSettingCallback(FIELD_SILENT_SETTINGS_START, oldSilentSettingsStart)
        );
    }

    /**
     * Mirrors updateSilentSettingsStart with the new stop and the current start. The parameter
     * order differs: the new value comes first and the old value last.
     */
    void updateSilentSettingsStop(Context context, long newSilentSettingsStop, long silentSettingsStart, long oldSilentSettingsStop) {
        if (DemoUtils.isDemoModeActive(context)) {
            getView().showSilentSettingsStop(oldSilentSettingsStop);
            AlertUtils.showDemoAlert(context);
            return;
        }

        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        getView().showUpdatingVentilationSetting(true);
        getView().showSilentSettingsStop(newSilentSettingsStop);
        obdenorConsumerLib.setVentilationDailySilentPeriod(
            getVentilationDailySilentPeriod(silentSettingsStart, newSilentSettingsStop),
            new UpdateVentilationSettingCallback(FIELD_SILENT_SETTINGS_STOP, oldSilentSettingsStop)
        );
    }

    /**
     * Splits the minutes into whole hours and the remainder. For example, 1325 gives 22 and 5,
     * which formats as "22:05:00". Minutes are not wrapped at a day, so 1500 gives "25:00:00".
     */
    private String dateStringFromMinutes(long minutes) {
        return String.format(
            Locale.US,
            "%02d:%02d:00",
            TimeUnit.MINUTES.toHours(minutes),
            minutes % TimeUnit.HOURS.toMinutes(1)
        );
    }

    /**
     * This shared instance is used only in getSilentSettingsPeriod, which runs inside the posted
     * runnable.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.US);

    private VentilationDailySilentPeriod getVentilationDailySilentPeriod(long startMinutes, long stopMinutes) {
        return new VentilationDailySilentPeriod(dateStringFromMinutes(startMinutes), dateStringFromMinutes(stopMinutes));
    }

    /**
     * One instance is used per load. The library calls either the success or the error method,
     * which stores the settings or the message before posting runnable. A null error selects the
     * success branch.
     */
    private class VentilationSettingsCallback extends GetVentilationSettingsCallback {
        private VentilationSettings ventilationSettings;
        private String error;

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showLoadingVentilationSettings(false);

                if (error == null) {
                    ProgramSettings demandControlSettings = ventilationSettings.getProgram();
                    // Demand control is shown as the inverse of the program's enable flag, so it
                    // reads as on when the program is off.
                    getView().showDemandControlEnabled(!demandControlSettings.getEnable());
                    Breeze indoorTemperatureThresholdSettings = ventilationSettings.getBreeze();
                    getView().showIndoorTemperatureThreshold(indoorTemperatureThresholdSettings.getAverageTemp());
                    SilentSettings silentSettings = ventilationSettings.getSilent();
                    getView().showSilentSettingsEnabled(silentSettings.getEnable());
                    Pair<Long, Long> startStopTimes = getSilentSettingsPeriod(silentSettings);
                    getView().showSilentSettingsStart(startStopTimes.first);
                    getView().showSilentSettingsStop(startStopTimes.second);
                    getView().showReductionLevel(silentSettings.getReduction());
                    // The minimum is narrowed to int because the slider and
                    // updateMinimumVentilationLevel work in whole levels.
                    getView().showMinimumVentilationLevel((int) ventilationSettings.getMinimum());
                    getView().showSchedules(ScheduleUtils.schedulesFromProgramSettings(ventilationSettings.getProgram()));
                } else {
                    getView().showVentilationSettingsError(error);
                }
            }
        };

        @Override
        public void onGetVentilationSettingsError(String message) {
            uiHandler.eLog(VentilationSetupPresenter.this, message);
            error = message;
            uiHandler.post(runnable);
        }

        @Override
        public void onGetVentilationSettingsSuccess(VentilationSettings newVentilationSettings) {
            uiHandler.dLog(VentilationSetupPresenter.this, "ventilationSettings = " + newVentilationSettings);
            this.ventilationSettings = newVentilationSettings;
            uiHandler.post(runnable);
        }

        // Start is the first silent entry of Monday's schedule, stop the first non-silent one; both in minutes of the day.
        private Pair<Long, Long> getSilentSettingsPeriod(SilentSettings silentSettings) {
            // The loop keeps the first silent entry as the start and the first non-silent entry as
            // the stop, and it ends once both are found. For example, entries [07:00 not silent,
            // 22:00 silent] give start "22:00:00" and stop "07:00:00".
            String startTime = null, stopTime = null;
            for (SilentDaySettings day : silentSettings.getMonday()) {
                if (startTime == null && day.getSilent()) {
                    startTime = day.getTime();
                } else if (stopTime == null && !day.getSilent()) {
                    stopTime = day.getTime();
                }

                if (startTime != null && stopTime != null) {
                    break;
                }
            }

            // Parsing and Calendar both use the default time zone, so the hour and minute come
            // back as written. For example, "22:05:00" gives 22 * 60 + 5 = 1325.
            Calendar calendar = Calendar.getInstance();
            long startMinutes, stopMinutes;

            // If no entry of a kind exists, the string stays null and parse throws a
            // NullPointerException. The catch then falls back to 0, meaning midnight, as it also
            // does for text that cannot be parsed.
            try {
                calendar.setTime(DATE_FORMAT.parse(startTime));
                startMinutes = TimeUnit.HOURS.toMinutes(calendar.get(Calendar.HOUR_OF_DAY)) + calendar.get(Calendar.MINUTE);
            } catch (Exception e) {
                Log.d(getClass().getSimpleName(), "error while parsing start time '" + startTime + "'");
                startMinutes = 0;
            }

            try {
                calendar.setTime(DATE_FORMAT.parse(stopTime));
                stopMinutes = TimeUnit.HOURS.toMinutes(calendar.get(Calendar.HOUR_OF_DAY)) + calendar.get(Calendar.MINUTE);
            } catch (Exception e) {
                Log.d(getClass().getSimpleName(), "error while parsing stop time '" + stopTime + "'");
                stopMinutes = 0;
            }

            return new Pair<>(startMinutes, stopMinutes);
        }
    }

    /**
     * oldValue's runtime type depends on field. It is a Boolean for the two toggles, a Double for
     * threshold and reduction, and a Long for silent start and stop. The casts in run must match
     * these types.
     */
    private class UpdateVentilationSettingCallback extends ResultCallback {
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showUpdatingVentilationSetting(false);

                // On success only the toggles are redrawn, since they are not shown before the
                // request. Negating oldValue yields the requested state.
                if (error == null) {
                    switch (field) {
                        case FIELD_DEMAND_CONTROL_ENABLED:
                            getView().showDemandControlEnabled(!(boolean) oldValue);
                            break;
                        case FIELD_SILENT_SETTINGS_ENABLED:
                            getView().showSilentSettingsEnabled(!(boolean) oldValue);
                            break;
                    }
                } else {
                    getView().showUpdateVentilationSettingError(error);

                    // On error each field goes back to oldValue, which undoes the value shown
                    // before the request.
                    switch (field) {
                        case FIELD_DEMAND_CONTROL_ENABLED:
                            getView().showDemandControlEnabled((boolean) oldValue);
                            break;
                        case FIELD_SILENT_SETTINGS_ENABLED:
                            getView().showSilentSettingsEnabled((boolean) oldValue);
                            break;
                        case FIELD_INDOOR_TEMPERATURE_THRESHOLD:
                            getView().showIndoorTemperatureThreshold((double) oldValue);
                            break;
                        case FIELD_SILENT_SETTINGS_START:
                            getView().showSilentSettingsStart((long) oldValue);
                            break;
                        case FIELD_SILENT_SETTINGS_STOP:
                            getView().showSilentSettingsStop((long) oldValue);
                            break;
                        case FIELD_REDUCTION_LEVEL:
                            getView().showReductionLevel((double) oldValue);
                            break;
                    }
                }
            }
        };

        private final String field;
        private final Object oldValue;
        /**
         * Set only by onError. Each request creates its own callback, so a previous failure never
         * carries over.
         */
        private String error;

        private UpdateVentilationSettingCallback(String field, Object oldValue) {
            this.field = field;
            this.oldValue = oldValue;
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(VentilationSetupPresenter.this, s);
            error = s;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess() {
            uiHandler.dLog(VentilationSetupPresenter.this, "Field '" + field + "' successfully updated!");
            uiHandler.post(runnable);
        }
    }

    /**
     * On success this only hides the busy state, because the new level was already shown before
     * the request. On error it restores oldLevel.
     */
    private class UpdateMinimumVentilationLevelCallback extends SetMinimumVentilationLevelCallback {
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showUpdatingVentilationSetting(false);

                if (error != null) {
                    getView().showUpdateVentilationSettingError(error);
                    getView().showMinimumVentilationLevel(oldLevel);
                }
            }
        };

        private final int oldLevel;
        private String error;

        private UpdateMinimumVentilationLevelCallback(int oldLevel) {
            this.oldLevel = oldLevel;
        }

        @Override
        public void onSetMinimumVentilationLevelError(String message) {
            uiHandler.eLog(VentilationSetupPresenter.this, message);
            error = message;
            uiHandler.post(runnable);
        }

        @Override
        public void onSetMinimumVentilationLevelSuccess() {
            uiHandler.dLog(VentilationSetupPresenter.this, "Minimum ventilation level successfully updated!");
            uiHandler.post(runnable);
        }
    }
}
