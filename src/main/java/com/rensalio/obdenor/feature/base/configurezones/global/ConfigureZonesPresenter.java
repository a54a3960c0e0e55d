/*
 * An abstract presenter that loads rooms and then checks their boost state one room at a time
 * through test pressure. roomsLoaded queues every room id into a sorted set, checkNextRoomBoost
 * requests the smallest id, and each result or error removes that id and requests the next. When a
 * room reports that its boost is still running, a per-room CheckBoostRunnable is posted for the
 * remaining seconds and puts the room back in the queue. Starting and stopping boosts also go
 * through test pressure, and the BoostForRoom callbacks do nothing. Subclasses supply the
 * handler-bound variants and the scheduling of runnables.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.boost.BoostMvpPresenter;
import com.rensalio.obdenor.feature.base.boost.BoostMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpPresenter;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpPresenterUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.TestPressureForRoomInfo;

import java.util.Collection;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public abstract class ConfigureZonesPresenter<V extends ConfigureZonesView>
        extends BaseAvailabilityMvpPresenter<V> implements BoostMvpPresenter<V>, RoomsMvpPresenter<V> {

    /**
     * Holds one runnable per room, reused, so a newer result replaces that room's pending timer
     * instead of adding a second one.
     */
    private Map<String, CheckBoostRunnable> checkBoostRunnables = new TreeMap<>();
    /**
     * A sorted queue of rooms still to check; while it is non-empty, a load is pending for its
     * first element.
     */
    private SortedSet<String> checkBoostRoomIdSet = new TreeSet<>();

    protected ConfigureZonesPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public final void changeBoostForRoomInfoError(String roomId, String error) {
        getView().showChangeBoostError(error);
    }

    @Override
    public final void loadBoostForRoomInfoError(String roomId, String error) {
        // remove returns false if the id was no longer queued, for example after
        // stopLoadingRoomBoosts, and then no further load is requested.
        if (checkBoostRoomIdSet.remove(roomId))
            checkNextRoomBoost();
    }

    @Override
    public final void roomsError(String error) {
        getView().showRoomsError(error);
    }

    protected final void loadRooms(UIHandler uiHandler) {
        RoomsMvpPresenterUtils.loadRooms(uiHandler, this);
    }

    @Override
    public final void roomsLoaded(Collection<ConstellationRoomInfo> rooms) {
        getView().showRooms(rooms);

        // Clearing the set drops ids left over from an earlier load, so only the rooms just loaded
        // are checked.
        checkBoostRoomIdSet.clear();
        for (ConstellationRoomInfo room : rooms) {
            checkBoostRoomIdSet.add(room.getId());
        }

        checkNextRoomBoost();
    }

    protected final void startBoost(String currentRoomId, Collection<String> boostedRooms, UIHandler uiHandler) {
        // Every room passed in is shown as not boosting before test pressure starts for the
        // current room.
        for (String boostedRoom : boostedRooms) {
            getView().showBoosting(boostedRoom, false);
        }

        BoostMvpPresenterUtils.startTestPressure(currentRoomId, uiHandler, this);
    }

    protected final void stopBoost(String currentRoomId, UIHandler uiHandler) {
        BoostMvpPresenterUtils.stopTestPressure(currentRoomId, uiHandler, this);
    }

    protected final void loadRoomBoost(String roomId, UIHandler uiHandler) {
        BoostMvpPresenterUtils.loadTestPressure(roomId, uiHandler, this);
    }

    /**
     * Clearing the queue makes later results be ignored and stops the chain. The posted timers are
     * cancelled, but the runnables stay in the map for reuse.
     */
    protected final void stopLoadingRoomBoosts() {
        checkBoostRoomIdSet.clear();

        for (Runnable runnable : checkBoostRunnables.values())
            removeRunnable(runnable);
    }

    @Override
    public final void testPressureForRoomInfoLoaded(String roomId, TestPressureForRoomInfo result) {
        // An empty queue means checking has stopped or finished, so late results schedule nothing.
        if (checkBoostRoomIdSet.isEmpty()) {
            // There isn't any pending room load, we shouldn't do anything
            return;
        }

        // Example: an enabled boost with getRemaining() of 90 triggers a recheck after
        // TimeUnit.SECONDS.toMillis(90), which is 90000 ms.
        if (result.getEnabled() && result.getRemaining() > 0) {
            // Check again when time ends
            CheckBoostRunnable checkBoostRunnable = checkBoostRunnables.get(roomId);
            // An existing timer is removed before it is posted again, so each room has at most one
            // pending recheck.
            if (checkBoostRunnable != null)
                removeRunnable(checkBoostRunnable);
            else {
                checkBoostRunnable = new CheckBoostRunnable(roomId);
                checkBoostRunnables.put(roomId, checkBoostRunnable);
            }

            postDelayedRunnable(checkBoostRunnable, TimeUnit.SECONDS.toMillis(result.getRemaining()));
        }

        // The room is removed before moving on, so checkNextRoomBoost picks the next smallest id.
        if (checkBoostRoomIdSet.remove(roomId))
            checkNextRoomBoost();
    }

    private void checkNextRoomBoost() {
        // first() is the lexicographically smallest id, so rooms are checked in sorted id order,
        // not list order.
        if (!checkBoostRoomIdSet.isEmpty())
            loadRoomBoost(checkBoostRoomIdSet.first());
    }

    @Override
    public final void boostForRoomInfoLoaded(String roomId, BoostForRoomInfo result) {
        // By default BoostForRoomInfo should not be received
    }

    @Override
    public final void getBoostForRoomInfo(String roomId, BoostForRoomCallback callback) {
        // Room boosts are handled through test pressure
    }

    @Override
    public final void startBoostForRoom(String roomId, int level, int duration, BoostForRoomCallback callback) {
        // Room boosts are handled through test pressure
    }

    @Override
    public final void stopBoostForRoom(String roomId, BoostForRoomCallback callback) {
        // Room boosts are handled through test pressure
    }

    protected abstract void loadRooms();

    protected abstract void startBoost(String currentRoomId, Collection<String> boostedRooms);

    protected abstract void stopBoost(String currentRoomId);

    protected abstract void loadRoomBoost(String roomId);

    /**
     * Subclasses decide where the runnable is posted; removeRunnable must cancel that same
     * instance.
     */
    protected abstract void postDelayedRunnable(Runnable runnable, long delayMillis);

    protected abstract void removeRunnable(Runnable runnable);

    private class CheckBoostRunnable implements Runnable {

        private final String roomId;

        private CheckBoostRunnable(String roomId) {
            this.roomId = roomId;
        }

        /**
         * If the room is already queued, add returns false and nothing happens. If other rooms are
         * queued, this room waits until the running chain reaches it.
         */
        @Override
        public void run() {
            // Queue the room again so its result is handled; start loading only if nothing is in flight.
            if (checkBoostRoomIdSet.add(roomId) && checkBoostRoomIdSet.size() == 1)
                checkNextRoomBoost();
        }

    }

}
