/*
 * Drives the zone details screen: it picks the zone type shown for a room, renames zones with
 * fallback names, and watches the zone's boost state while monitoring is on. Boost checks, starts
 * and stops go through BoostMvpPresenterUtils, and their results come back through the callback
 * overrides here. While monitoring, a load error schedules a retry after a minute, and an enabled
 * boost schedules a check for when its remaining time ends. Subclasses supply the UI handler, the
 * rename call and the delayed-runnable scheduling. At most one check runnable is pending, because
 * each schedule first removes the previous one.
 */
package com.rensalio.obdenor.feature.base.configurezones.details;

import android.content.Context;
import android.text.TextUtils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.boost.BoostMvpPresenter;
import com.rensalio.obdenor.feature.base.boost.BoostMvpPresenterUtils;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.TestPressureForRoomInfo;

import java.util.concurrent.TimeUnit;

public abstract class ConfigureZoneDetailsPresenter<V extends ConfigureZoneDetailsView> extends BaseAvailabilityMvpPresenter<V> implements BoostMvpPresenter<V> {

    /**
     * True between startMonitoringBoost and stopMonitoringBoost; callbacks that arrive after
     * stopping check it and schedule nothing.
     */
    private boolean monitoringBoost;
    /**
     * The single pending boost re-check, replaced each time a new check is scheduled; null until
     * the first one.
     */
    private CheckBoostRunnable checkBoostRunnable;

    protected ConfigureZoneDetailsPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public final void getBoostForRoomInfo(String zoneId, BoostForRoomCallback callback) {

    }

    @Override
    public final void startBoostForRoom(String zoneId, int fanSpeed, int time, BoostForRoomCallback callback) {

    }

    @Override
    public final void stopBoostForRoom(String zoneId, BoostForRoomCallback callback) {

    }

    @Override
    public final void boostForRoomInfoLoaded(String zoneId, BoostForRoomInfo info) {

    }

    @Override
    public final void changeBoostForRoomInfoError(String zoneId, String error) {
        getView().showBoostError(R.string.configure_zone_details_change_boost_error, error);
    }

    @Override
    public final void loadBoostForRoomInfoError(String zoneId, String error) {
        if (!monitoringBoost) {
            return;
        }

        // Retry checking the boost state after a minute
        getView().showBoostError(R.string.configure_zone_details_check_boost_error, error);
        // The old runnable is removed first, so a retry and a remaining-time check never both
        // fire.
        removeRunnable(checkBoostRunnable);
        checkBoostRunnable = new CheckBoostRunnable(zoneId);
        postDelayedRunnable(checkBoostRunnable, TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public final void testPressureForRoomInfoLoaded(String zoneId, TestPressureForRoomInfo info) {
        if (!monitoringBoost) {
            return;
        }

        // Check again once the remaining boost time has elapsed
        if (info.getEnabled()) {
            removeRunnable(checkBoostRunnable);
            checkBoostRunnable = new CheckBoostRunnable(zoneId);
            // Remaining is in seconds, so 90 becomes a 90000 ms delay. When the boost is not
            // enabled, no further check is scheduled from here.
            postDelayedRunnable(checkBoostRunnable, TimeUnit.SECONDS.toMillis(info.getRemaining()));
        }
    }

    protected final void checkBoosting(String zoneId, UIHandler uiHandler) {
        BoostMvpPresenterUtils.loadTestPressure(zoneId, uiHandler, this);
    }

    protected final void startBoost(String zoneId, UIHandler uiHandler) {
        BoostMvpPresenterUtils.startTestPressure(zoneId, uiHandler, this);
    }

    protected final void stopBoost(String zoneId, UIHandler uiHandler) {
        BoostMvpPresenterUtils.stopTestPressure(zoneId, uiHandler, this);
    }

    /**
     * Shows the updating state first; UpdateNameCallback clears it again on success or on error.
     * Empty input falls back to the text of the zone type mapped from the room's icon. If that
     * text is also empty, it falls back to the text of the zone type mapped from the room's type.
     */
    protected final void updateName(Context context, ConstellationRoomInfo room, final String newName, UIHandler uiHandler) {
        getView().showUpdatingName(true);

        final String name;
        if (TextUtils.isEmpty(newName)) {
            name = ZoneType.fromRensonlibEquivalent(room.getIcon()).getText(context);
        } else {
            name = newName;
        }

        final String finalNewName;
        if (TextUtils.isEmpty(name)) {
            finalNewName = ZoneType.fromRensonlibEquivalent(room.getType()).getText(context);
        } else {
            finalNewName = name;
        }

        updateZoneName(room.getId(), finalNewName, new UpdateNameCallback(finalNewName, uiHandler));
    }

    void loadRoomDetails(final ConstellationRoomInfo room) {
        // The icon decides the zone type, and the room type is used only when the icon maps to
        // UNKNOWN. The result drives both the default-name hint and the icon.
        ZoneType zoneType = ZoneType.fromRensonlibEquivalent(room.getIcon());
        if (zoneType == ZoneType.UNKNOWN) {
            zoneType = ZoneType.fromRensonlibEquivalent(room.getType());
        }

        getView().showDefaultName(zoneType);
        getView().showIcon(zoneType);
        getView().showName(room.getName());
    }

    void startMonitoringBoost(String zoneId) {
        // The guard stops a repeated start from issuing another immediate check.
        if (!monitoringBoost) {
            monitoringBoost = true;
            checkBoosting(zoneId);
        }
    }

    void stopMonitoringBoost() {
        // Clearing the flag also stops error and remaining-time callbacks that arrive later from
        // scheduling another check.
        monitoringBoost = false;
        removeRunnable(checkBoostRunnable);
    }

    protected abstract void checkBoosting(String zoneId);

    protected abstract void startBoost(String zoneId);

    protected abstract void stopBoost(String zoneId);

    protected abstract void updateName(Context context, ConstellationRoomInfo room, CharSequence newText);

    protected abstract void updateZoneName(String zoneId, String name, ResultCallback resultCallback);

    protected abstract void postDelayedRunnable(final Runnable runnable, final long delay);

    protected abstract void removeRunnable(Runnable runnable);

    private class UpdateNameCallback extends ResultCallback {

        private final String name;
        private final UIHandler uiHandler;
        /**
         * Runs on the UI handler and reads error, which onError sets before posting, so a null
         * error means the rename succeeded.
         */
        private final Runnable runnable = new Runnable() {

            @Override
            public void run() {
                getView().showUpdatingName(false);
                if (error == null) {
                    getView().showName(name);
                } else {
                    getView().showUpdateNameError(error);
                }
            }
        };

        private String error;

        private UpdateNameCallback(String name, UIHandler uiHandler) {
            this.name = name;
            this.uiHandler = uiHandler;
        }

        @Override
        public void onError(String errorString) {
            uiHandler.eLog(ConfigureZoneDetailsPresenter.this, errorString);
            error = errorString;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess() {
            uiHandler.dLog(ConfigureZoneDetailsPresenter.this, "Zone name updated!");
            uiHandler.post(runnable);
        }
    }

    private class CheckBoostRunnable implements Runnable {

        private final String zoneId;

        private CheckBoostRunnable(String zoneId) {
            this.zoneId = zoneId;
        }

        @Override
        public void run() {
            // Only rechecks; whether another check follows is decided again by the result
            // callbacks.
            checkBoosting(zoneId);
        }
    }
}
