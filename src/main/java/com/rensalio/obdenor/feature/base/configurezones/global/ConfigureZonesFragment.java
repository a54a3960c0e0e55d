/*
 * An abstract screen that lists zones, where tapping a row asks the host to edit the zone and
 * tapping its icon toggles a boost. On attach the host context becomes the
 * ConfigureZonesViewListener, and on detach a shared no-op listener replaces it. Resuming or being
 * shown starts device availability monitoring, while pausing or being hidden stops both the boost
 * checks and the monitoring. Boost changes from the presenter arrive in showBoosting, which
 * records them in the view state and updates the adapter. Subclasses supply the dialog display
 * methods.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityViewListener;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpAdapter;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.DeviceAvailability;

import java.util.TreeSet;

public abstract class ConfigureZonesFragment<V extends ConfigureZonesView, P extends ConfigureZonesPresenter<V>>
        extends RoomsMvpFragment<V, P, ConfigureZonesViewState<V>> implements ConfigureZonesView {

    /**
     * A shared no-op listener used before attach and after detach, so events that arrive then are
     * dropped instead of reaching a stale or null host.
     */
    private static ConfigureZonesViewListener dummyViewListener = new ConfigureZonesViewListener() {

        @Override
        public void editZone(ConstellationRoomInfo room, boolean boosting) {
            // Ignore this event
        }

        @Override
        public void deviceAvailabilityChanged(AvailabilityMvpView fragment, DeviceAvailability availability) {
            // Ignore this event
        }

    };
    @BindView(R.id.recycler_zones) protected RecyclerView zonesRecycler;

    private ConfigureZonesViewListener configureZonesViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement ConfigureZonesViewListener.
        configureZonesViewListener = (ConfigureZonesViewListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only monitoring restarts here; boost checks resume when rooms are loaded again, for
        // example through refreshZones.
        presenter.startMonitoringDeviceAvailability();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A fragment hidden in a show/hide transaction does not get onPause, so the same work is
        // stopped here.
        if (hidden) {
            presenter.stopLoadingRoomBoosts();
            presenter.stopMonitoringDeviceAvailability();
        } else
            presenter.startMonitoringDeviceAvailability();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.stopLoadingRoomBoosts();
        presenter.stopMonitoringDeviceAvailability();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        configureZonesViewListener = dummyViewListener;
    }

    @Override
    public final ConfigureZonesViewState<V> createViewState() {
        return new ConfigureZonesViewState<>();
    }

    @Override
    protected final RoomsMvpAdapter setupRoomsAdapter() {
        // One RoomItemListener handles both row taps and boost icon taps, and both read the same
        // view state.
        final ConfigureZonesAdapter adapter = new ConfigureZonesAdapter(getContext());

        final RoomItemListener roomItemListener = new RoomItemListener();
        adapter.setBoostViewListener(roomItemListener);
        adapter.setRoomItemViewListener(roomItemListener);

        return adapter;
    }

    @Override
    protected void setupRoomsRecycler(RoomsMvpAdapter adapter) {
        zonesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        zonesRecycler.setAdapter(adapter);
    }

    @Override
    public final void showBoosting(String roomId, boolean boosting) {
        // The view state is updated first so that isBoosting and later restores match what the
        // adapter shows. The cast expects the adapter created in setupRoomsAdapter.
        viewState.setBoostingZone(roomId, boosting);
        ((ConfigureZonesAdapter) zonesRecycler.getAdapter()).setBoostingRoom(roomId, boosting);
    }

    @Override
    public final void showChangeBoostError(String error) {
        GravityToast.makeCenteredText(getContext(),
                getString(R.string.configure_zones_boost_error, error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showChangingBoostForRoomInfo(String roomId, boolean changing) {
        // Ignore this event
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability availability) {
        configureZonesViewListener.deviceAvailabilityChanged(this, availability);
    }

    @Override
    public final void showLoadingBoostForRoomInfo(String roomId, boolean loading) {
        // Ignore this event
    }

    @Override
    public final void showLoadingRooms(boolean loading) {
        // The dialog is shown through the subclass's showLoadingDialog but hidden directly through
        // LoadingDialogFragment.
        if (loading)
            showLoadingDialog(this, R.string.configure_zones_loading_zones);
        else
            LoadingDialogFragment.hide(this);
    }

    @Override
    public final void showRoomsError(String error) {
        GravityToast.makeCenteredText(getContext(),
                getString(R.string.configure_zones_load_zones_error, error),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloading rooms also restarts the boost checks, because the presenter's roomsLoaded queues
     * every room again.
     */
    public final void refreshZones() {
        presenter.loadRooms();
    }

    protected abstract void showDialogFragment(Fragment fragment, DialogFragment dialogFragment, String tag);

    protected abstract void showLoadingDialog(Fragment fragment, @StringRes int... messageIds);

    public interface ConfigureZonesViewListener extends AvailabilityViewListener {

        void editZone(ConstellationRoomInfo room, boolean boosting);

    }

    private class RoomItemListener implements ConfigureZoneItemView.BoostViewListener, RoomsMvpAdapter.RoomItemViewListener<ConfigureZoneItemView> {

        @Override
        public void onRoomClick(ConfigureZoneItemView view, ConstellationRoomInfo room) {
            // The host receives the room together with its current boosting state from the view
            // state.
            configureZonesViewListener.editZone(room, viewState.isBoosting(room));
        }

        @Override
        public void toggleBoost(ConfigureZoneItemView view, ConstellationRoomInfo room) {
            // The view state decides the direction: a boosting room is stopped, and any other room
            // is started together with the set of rooms already boosting.
            if (viewState.isBoosting(room))
                presenter.stopBoost(room.getId());
            else {
                // startBoost gets a copy because the presenter calls showBoosting(id, false) for
                // each room in that collection, which removes ids from this very set. Iterating
                // the live set while it is being changed would throw
                // ConcurrentModificationException.
                synchronized (viewState.boostingRooms) {
                    presenter.startBoost(room.getId(), new TreeSet<>(viewState.boostingRooms));
                }
            }
        }

    }

}
