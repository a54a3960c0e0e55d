/*
 * Supplies the platform pieces that ConfigureZonesPresenter asks for through its overrides.
 * Methods with no handler argument forward to the base versions that take one and pass the
 * injected uiHandler. Timed runnables are posted to and removed from that same handler. Both
 * fields are filled by SettingsZonesPresenter_MembersInjector after construction, and every
 * override reads one of them.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.TestPressureForRoomCallback;

import java.util.Collection;

import javax.inject.Inject;

/**
 * Room and boost loading go through the base class with uiHandler. Test pressure and constellation
 * calls go straight to ObdenorConsumerLib.
 */
class SettingsZonesPresenter extends ConfigureZonesPresenter<SettingsZonesView> {

    @Inject
    UIHandler uiHandler;
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    /**
     * The fields are filled only after construction, so neither uiHandler nor obdenorConsumerLib
     * can be used in this constructor.
     */
    @Inject
    SettingsZonesPresenter() {
        super(SettingsZonesView.class);
    }

    @Override
    protected void loadRoomBoost(String roomId) {
        // Fills in uiHandler so the base class's handler-taking version does the work. startBoost,
        // stopBoost and loadRooms() follow the same pattern.
        super.loadRoomBoost(roomId, uiHandler);
    }

    @Override
    protected void startBoost(String roomId, Collection<String> deviceIds) {
        super.startBoost(roomId, deviceIds, uiHandler);
    }

    @Override
    protected void stopBoost(String roomId) {
        super.stopBoost(roomId, uiHandler);
    }

    @Override
    protected void postDelayedRunnable(Runnable runnable, long delay) {
        // Posting and removal use the same uiHandler, so a runnable posted here can be cancelled
        // through removeRunnable.
        uiHandler.postDelayed(runnable, delay);
    }

    @Override
    protected void removeRunnable(Runnable runnable) {
        // A null runnable is skipped instead of being passed to removeCallbacks.
        if (runnable != null) uiHandler.removeCallbacks(runnable);
    }

    @Override
    protected void loadRooms() {
        // This overload only hands the handler to the base. The callback overload below is the one
        // that asks the library for the constellation.
        super.loadRooms(uiHandler);
    }

    @Override
    public void startTestPressureForRoom(String roomId, TestPressureForRoomCallback testPressureForRoomCallback) {
        // The room id and callback are passed on unchanged, and neither is checked here.
        obdenorConsumerLib.startTestPressureForRoom(roomId, testPressureForRoomCallback);
    }

    @Override
    public void stopTestPressureForRoom(String roomId, TestPressureForRoomCallback testPressureForRoomCallback) {
        obdenorConsumerLib.stopTestPressureForRoom(roomId, testPressureForRoomCallback);
    }

    @Override
    public void loadRooms(ConstellationInfoCallback loadRoomsCallback) {
        // Rooms come from the library's constellation request, and the callback receives whatever
        // getConstellation reports.
        obdenorConsumerLib.getConstellation(loadRoomsCallback);
    }

    @Override
    public void getTestPressureRoomInfo(String roomId, TestPressureForRoomCallback testPressureForRoomCallback) {
        obdenorConsumerLib.getTestPressureForRoomInfo(roomId, testPressureForRoomCallback);
    }
}
