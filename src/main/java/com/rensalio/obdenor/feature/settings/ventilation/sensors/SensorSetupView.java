package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpView;
import com.rensalio.obdenor.model.settings.RoomThreshold;

import java.util.Collection;

/**
 * Display contract for the sensor setup screen: the rooms first (RoomsMvpView), then the CO2
 * threshold of each room that has one. A failed threshold request goes to showRoomsError too.
 */
public interface SensorSetupView extends AvailabilityMvpView, RoomsMvpView {
    void showLoadingRoomThresholds(boolean showLoading);

    void showRoomThresholds(Collection<RoomThreshold> rooms);

    void showUpdatingThreshold(boolean updatingRoom);

    /**
     * The given RoomThreshold already holds the new value.
     */
    void showRoomThresholdUpdated(RoomThreshold roomThreshold);

    /**
     * The given RoomThreshold still holds the value it had before the update.
     */
    void showUpdateThresholdError(RoomThreshold room, String reason);
}
