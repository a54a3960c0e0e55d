/*
 * Gives the shared details presenter its device and threading dependencies. Test-pressure calls
 * and zone renames go straight to ObdenorConsumerLib. Delayed runnables go to UIHandler, and
 * boost, boost checks and name updates pass UIHandler into the parent's overloads. Both fields are
 * set after construction by the members injector, so none of these methods can run before
 * injection without hitting a null field.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import android.content.Context;

import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.TestPressureForRoomCallback;

import javax.inject.Inject;

class PersonalizeZoneDetailsPresenter extends ConfigureZoneDetailsPresenter<PersonalizeZoneDetailsView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    PersonalizeZoneDetailsPresenter() {
        // Passes the view interface class to the parent.
        super(PersonalizeZoneDetailsView.class);
    }

    @Override
    protected void checkBoosting(String zoneName) {
        super.checkBoosting(zoneName, uiHandler);
    }

    @Override
    public void getTestPressureRoomInfo(String zoneName, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.getTestPressureForRoomInfo(zoneName, callback);
    }

    @Override
    protected void postDelayedRunnable(Runnable runnable, long millis) {
        uiHandler.postDelayed(runnable, millis);
    }

    @Override
    protected void removeRunnable(Runnable runnable) {
        // A null runnable is skipped, so removing before anything was posted is harmless.
        if (runnable != null) {
            uiHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void startBoost(String zoneName) {
        super.startBoost(zoneName, uiHandler);
    }

    @Override
    public void startTestPressureForRoom(String zoneName, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.startTestPressureForRoom(zoneName, callback);
    }

    @Override
    protected void stopBoost(String zoneName) {
        super.stopBoost(zoneName, uiHandler);
    }

    @Override
    public void stopTestPressureForRoom(String zoneName, TestPressureForRoomCallback callback) {
        obdenorConsumerLib.stopTestPressureForRoom(zoneName, callback);
    }

    @Override
    protected void updateName(Context context,
                              ConstellationRoomInfo room,
                              CharSequence name) {
        // The CharSequence is turned into a String for the parent. A null name throws here.
        super.updateName(context, room, name.toString(), uiHandler);
    }

    @Override
    protected void updateZoneName(String oldName, String newName,
                                  ResultCallback callback) {
        obdenorConsumerLib.updateZoneName(oldName, newName, callback);
    }

}
