/*
 * Screen contract that the manual-mode presenter drives. It adds display calls for intensity,
 * duration, pollution, preferences, boost errors and zone reloads to the shared API-error and
 * boost views.
 */
package com.rensalio.obdenor.feature.home.manual;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpView;
import com.rensalio.obdenor.feature.base.boost.BoostMvpView;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.Zone;

interface ManualModeView
    extends ApiErrorMvpView, BoostMvpView {

    void showBoostError(int messageId, String errorMessage);

    void showCurrentIntensity(int currentIntensity);

    void showDurationInSeconds(int durationInSeconds);

    void showManualModePrefs();

    void showSelectedIntensity(int selectedIntensity);

    void showPollutionLevel(PollutionLevel pollutionLevel);

    /**
     * Receives null in demo mode.
     */
    void showZoneReloaded(Zone zone);
}
