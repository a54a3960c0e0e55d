/*
 * Drives the sensor setup screen. loadZones starts the rooms loading through
 * RoomsMvpPresenterUtils, for which this presenter implements RoomsMvpPresenter; when the rooms
 * arrive they are shown and the CO2 thresholds are requested. updateCO2SensorThreshold sends one
 * room's new value. Each library answer reaches a per-request callback, which logs it, keeps the
 * result in its own fields and posts a Runnable through uiHandler; that Runnable updates the view.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.content.Context;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpPresenter;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpPresenterUtils;
import com.rensalio.obdenor.model.settings.RoomThreshold;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CO2SensorThresholdsCallback;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the rooms, then the CO2 thresholds, which are keyed by room id. Rooms without a threshold
 * (no CO2 sensor) are left out of the list.
 */
@SuppressWarnings("WeakerAccess")
class SensorSetupPresenter extends BaseAvailabilityMvpPresenter<SensorSetupView> implements RoomsMvpPresenter<SensorSetupView> {

    /**
     * Filled by SensorSetupPresenter_MembersInjector after construction, together with uiHandler,
     * so neither may be used in the constructor.
     */
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    SensorSetupPresenter() {
        super(SensorSetupView.class);
    }

    void loadZones() {
        RoomsMvpPresenterUtils.loadRooms(uiHandler, this);
    }

    @Override
    public void loadRooms(ConstellationInfoCallback roomsCallback) {
        obdenorConsumerLib.getConstellation(roomsCallback);
    }

    @Override
    public void roomsLoaded(Collection<ConstellationRoomInfo> rooms) {
        getView().showRooms(rooms);

        // Cleared by RoomThresholdsCallback's runnable on success and on error alike.
        getView().showLoadingRoomThresholds(true);
        // The callback keeps these rooms so their order and ids can be joined with the thresholds.
        obdenorConsumerLib.getCO2SensorThresholds(new RoomThresholdsCallback(rooms));
    }

    @Override
    public void roomsError(String error) {
        getView().showRoomsError(error);
    }

    /**
     * The room keeps its old threshold until the library confirms the new one.
     */
    void updateCO2SensorThreshold(Context context, RoomThreshold roomThreshold, int threshold) {
        // A user who may not control the linked device gets an alert only, and no call is sent.
        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }

        // Matched by showUpdatingThreshold(false) in UpdateThresholdCallback's runnable, which
        // runs on both outcomes.
        getView().showUpdatingThreshold(true);
        // The library gets the room id; the callback keeps the RoomThreshold itself and the wanted
        // value for when the answer comes.
        obdenorConsumerLib.setCO2SensorThreshold(
            roomThreshold.getRoom().getId(),
            threshold,
            new UpdateThresholdCallback(roomThreshold, threshold)
        );
    }

    /**
     * Use one instance per request. An error left null means success.
     */
    private class RoomThresholdsCallback extends CO2SensorThresholdsCallback {
        private final Collection<ConstellationRoomInfo> rooms;
        /**
         * Null until onCO2SensorThresholdsSuccess; runnable reads it only when error is null.
         */
        private HashMap<String, Integer> thresholds;
        private String error;

        /**
         * Reads the fields when it runs, so each callback method sets its field before posting it.
         */
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showLoadingRoomThresholds(false);

                if (error == null) {
                    // The rooms keep the order of the constellation.
                    List<RoomThreshold> roomThresholds = new ArrayList<>();
                    for (ConstellationRoomInfo room : rooms) {
                        // Example: rooms A and B with thresholds {A=800} give one entry, A at 800;
                        // B has no key and is skipped.
                        Integer threshold = thresholds.get(room.getId());
                        if (threshold != null) roomThresholds.add(new RoomThreshold(room, threshold));
                    }
                    getView().showRoomThresholds(roomThresholds);
                } else {
                    getView().showRoomsError(error);
                }
            }
        };

        private RoomThresholdsCallback(Collection<ConstellationRoomInfo> rooms) {
            this.rooms = rooms;
        }

        @Override
        public void onCO2SensorThresholdsError(String message) {
            uiHandler.eLog(SensorSetupPresenter.this, message);
            // Set before the post so runnable takes the error branch; the thresholds stay null.
            error = message;
            uiHandler.post(runnable);
        }

        @Override
        public void onCO2SensorThresholdsSuccess(HashMap<String, Integer> newThresholds) {
            uiHandler.dLog(SensorSetupPresenter.this, "thresholds = " + newThresholds);
            thresholds = newThresholds;
            uiHandler.post(runnable);
        }
    }

    /**
     * On success the new value is stored in the RoomThreshold; on error it keeps the old one.
     */
    private class UpdateThresholdCallback extends ResultCallback {
        private final RoomThreshold roomThreshold;
        private final int threshold;
        private String error;

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showUpdatingThreshold(false);

                if (error == null) {
                    // The caller's own RoomThreshold object is changed, so any list holding it
                    // sees the new value.
                    roomThreshold.setThreshold(threshold);
                    getView().showRoomThresholdUpdated(roomThreshold);
                } else {
                    getView().showUpdateThresholdError(roomThreshold, error);
                }
            }
        };

        private UpdateThresholdCallback(RoomThreshold roomThreshold, int threshold) {
            this.roomThreshold = roomThreshold;
            this.threshold = threshold;
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(SensorSetupPresenter.this, s);
            error = s;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess() {
            // error stays null here, which sends runnable down the success branch.
            uiHandler.dLog(SensorSetupPresenter.this, "CO2 threshold of zone '" + roomThreshold.getRoom().getId() + "' set to " + threshold);
            uiHandler.post(runnable);
        }
    }
}
