/*
 * Presenter logic for choosing a room's zone icon. loadIcons offers every ZoneType except HOME and
 * UNKNOWN and marks the room's current one. updateIcon records the room id, shows the updating
 * state and hands the change to the subclass's updateZoneIcon with an UpdateIconCallback. On
 * success that callback reloads rooms 5000 ms later through RoomsMvpPresenterUtils, and
 * roomsLoaded or roomsError then close the updating state and report the outcome. A failure of the
 * update itself is posted at once, with no delay.
 */
package com.rensalio.obdenor.feature.base.configurezones.icon;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpPresenter;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpPresenterUtils;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class ConfigureZoneIconPresenter<V extends ConfigureZoneIconView>
        extends BaseAvailabilityMvpPresenter<V>
        implements
        RoomsMvpPresenter<V> {
    /**
     * Id of the room last sent for update, used by roomsLoaded to pick that room out of the
     * reloaded list; each updateIcon call overwrites it.
     */
    private String roomId;

    protected ConfigureZoneIconPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public final void roomsLoaded(Collection<ConstellationRoomInfo> items) {
        getView().showUpdatingIcon(false);
        // If no reloaded room has that id, the updating state is closed but showIconUpdated is
        // never called.
        for (ConstellationRoomInfo item : items) {
            if (item.getId().equals(roomId)) {
                getView().showIconUpdated(item);
                break;
            }
        }
    }

    @Override
    public final void roomsError(String error) {
        getView().showUpdatingIcon(false);
        getView().showRoomsError(error);
    }

    protected abstract void updateIcon(ConstellationRoomInfo room, ZoneType type);

    protected final void updateIcon(ConstellationRoomInfo room, ZoneType type, UIHandler uiHandler) {
        roomId = room.getId();
        getView().showUpdatingIcon(true);
        updateZoneIcon(room.getId(), type, new UpdateIconCallback(uiHandler));
    }

    protected abstract void updateZoneIcon(String id, ZoneType type, ResultCallback callback);

    void loadIcons(ConstellationRoomInfo room) {
        // The values are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and calling remove on it would throw UnsupportedOperationException.
        List<ZoneType> types = new ArrayList<>(Arrays.asList(ZoneType.values()));
        types.remove(ZoneType.HOME);
        types.remove(ZoneType.UNKNOWN);
        getView().showIcons(types);
        ZoneType selected = ZoneType.fromRensonlibEquivalent(room.getIcon());
        // Without a known icon, fall back to the room's type
        if (selected == ZoneType.UNKNOWN)
            selected = ZoneType.fromRensonlibEquivalent(room.getType());
        getView().showSelectedIcon(selected);
    }

    private class UpdateIconCallback extends ResultCallback {
        private final UIHandler uiHandler;
        private String error;
        /**
         * One runnable serves both outcomes: a null error reloads the rooms, otherwise the stored
         * error is shown.
         */
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (error == null) RoomsMvpPresenterUtils.loadRooms(uiHandler, ConfigureZoneIconPresenter.this);
                else {
                    getView().showUpdatingIcon(false);
                    getView().showIconUpdateError(error);
                }
            }
        };

        private UpdateIconCallback(UIHandler uiHandler) {
            this.uiHandler = uiHandler;
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(ConfigureZoneIconPresenter.this, s);
            error = s;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess() {
            uiHandler.dLog(ConfigureZoneIconPresenter.this, "Zone icon updated!");
            uiHandler.postDelayed(runnable, 5000);
        }
    }
}
