/*
 * Gives the zone configuration base presenter its library and UI handler. Room loading, boost
 * calls and delayed runnables pass uiHandler along or run on it, while room info and pressure
 * tests go straight to obdenorConsumerLib with the caller's callback. Both fields are set after
 * construction by the members injector, so none of these methods may run before injection.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.TestPressureForRoomCallback;

import java.util.Collection;

import javax.inject.Inject;

/**
 * Forwards room, boost and pressure-test calls to ObdenorConsumerLib and runs delayed work on
 * uiHandler.
 */
class PersonalizeZonesPresenter extends ConfigureZonesPresenter<PersonalizeZonesView> {
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    PersonalizeZonesPresenter() {
        super(PersonalizeZonesView.class);
    }

    @Override
    protected void loadRooms() {
        // Loads only when the linked device reports AVAILABLE; otherwise the call returns quietly,
        // with no callback or error.
        if (obdenorConsumerLib.getLinkedDeviceAvailabilityStatus() == DeviceAvailability.AVAILABLE) {
            super.loadRooms(uiHandler);
        }
    }

    @Override
    public void loadRooms(ConstellationInfoCallback callback) {
        // The caller's callback goes to the library unchanged and receives the constellation
        // result from it.
        obdenorConsumerLib.getConstellation(callback);
    }

    @Override
    protected void loadRoomBoost(String roomId) {
        super.loadRoomBoost(roomId, uiHandler);
    }

    @Override
    protected void startBoost(String duration, Collection<String> roomIds) {
        super.startBoost(duration, roomIds, uiHandler);
    }

    @Override
    protected void stopBoost(String duration) {
        super.stopBoost(duration, uiHandler);
    }

    @Override
    protected void postDelayedRunnable(Runnable runnable, long delayMs) {
        // Runs the runnable on uiHandler after delayMs milliseconds.
        uiHandler.postDelayed(runnable, delayMs);
    }

    @Override
    protected void removeRunnable(Runnable runnable) {
        // A null runnable is skipped instead of being passed to removeCallbacks.
        if (runnable != null) {
            uiHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void getTestPressureRoomInfo(String id, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.getTestPressureForRoomInfo(id, callback);
    }

    @Override
    public void startTestPressureForRoom(String id, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.startTestPressureForRoom(id, callback);
    }

    @Override
    public void stopTestPressureForRoom(String id, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.stopTestPressureForRoom(id, callback);
    }
}
