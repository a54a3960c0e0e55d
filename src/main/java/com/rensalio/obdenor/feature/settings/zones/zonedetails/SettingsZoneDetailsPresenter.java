/*
 * Supplies the settings screen's data operations to the shared zone-details presenter. Zone
 * renames and pressure tests go straight to ObdenorConsumerLib. Boosting, boost checks and name
 * updates call the base versions with the injected UIHandler, which also schedules and removes
 * delayed runnables. Each override is a single delegation, so callbacks and results come directly
 * from the library or the base class.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import android.content.Context;

import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.TestPressureForRoomCallback;

import javax.inject.Inject;

class SettingsZoneDetailsPresenter extends ConfigureZoneDetailsPresenter<SettingsZoneDetailsView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    /**
     * The fields are injected after construction, so the constructor cannot use obdenorConsumerLib
     * or uiHandler.
     */
    @Inject
    SettingsZoneDetailsPresenter() {
        super(SettingsZoneDetailsView.class);
    }

    @Override
    protected void updateZoneName(String id, String name, ResultCallback callback) {
        // The callback is handed to the library unchanged, and any result is reported through it,
        // not returned.
        obdenorConsumerLib.updateZoneName(id, name, callback);
    }

    @Override
    public void getTestPressureRoomInfo(String zoneId, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.getTestPressureForRoomInfo(zoneId, callback);
    }

    @Override
    protected void startBoost(String roomId) {
        super.startBoost(roomId, uiHandler);
    }

    @Override
    protected void stopBoost(String roomId) {
        super.stopBoost(roomId, uiHandler);
    }

    @Override
    protected void postDelayedRunnable(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void removeRunnable(Runnable runnable) {
        // A null runnable is ignored, so cancelling when nothing was scheduled does nothing.
        if (runnable != null) {
            uiHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void startTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.startTestPressureForRoom(zoneId, callback);
    }

    @Override
    protected void updateName(Context context, ConstellationRoomInfo room, CharSequence input) {
        // Converts the input to a String before delegating, so input must not be null.
        super.updateName(context, room, input.toString(), uiHandler);
    }

    @Override
    protected void checkBoosting(String roomId) {
        super.checkBoosting(roomId, uiHandler);
    }

    @Override
    public void stopTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.stopTestPressureForRoom(zoneId, callback);
    }
}
