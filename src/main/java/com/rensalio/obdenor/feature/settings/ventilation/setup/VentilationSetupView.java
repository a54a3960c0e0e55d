/*
 * Callbacks a ventilation setup presenter uses to push values to its screen. There is one method
 * per setting and a collection of schedules. A demo mode replaces the live values. Loading and
 * updating each get a progress toggle and an error message method. These add to the availability
 * view contract it extends.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.model.settings.Schedule;

import java.util.Collection;

public interface VentilationSetupView extends AvailabilityMvpView {
    void showMinimumVentilationLevel(int level);

    void showReductionLevel(double minimumVentilationLevel);

    void showDemandControlEnabled(boolean enabled);

    void showIndoorTemperatureThreshold(double temperatureThreshold);

    void showSilentSettingsEnabled(boolean enabled);

    void showSilentSettingsStart(long startMinutes);

    void showSilentSettingsStop(long stopMinutes);

    void showSchedules(Collection<Schedule> schedules);

    void showDemoVentilationSettings();

    /**
     * The boolean switches the updating indicator on or off; a failure arrives separately through
     * the error method below.
     */
    void showUpdatingVentilationSetting(boolean enabled);

    void showUpdateVentilationSettingError(String message);

    void showLoadingVentilationSettings(boolean enabled);

    void showVentilationSettingsError(String message);
}
