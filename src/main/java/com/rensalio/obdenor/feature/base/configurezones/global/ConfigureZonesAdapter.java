/*
 * A RecyclerView adapter for zone rows that keeps a sorted set of the ids of rooms currently
 * boosting. Binding a row marks it selected exactly when its room id is in that set.
 * setBoostingRoom changes the set and redraws only the affected row. Each holder gets a
 * BoostListener that reads the adapter's listener field at click time, so the listener can be set
 * after holders are created.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpAdapter;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Set;
import java.util.TreeSet;

class ConfigureZonesAdapter extends RoomsMvpAdapter<ConfigureZoneItemView> {

    private final Context context;
    private Set<String> boostingRooms = new TreeSet<>();

    private ConfigureZoneItemView.BoostViewListener boostViewListener;

    ConfigureZonesAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ConfigureZoneItemView roomItemView, ConstellationRoomInfo room) {
        // Selection is the whole boost display: selected rows spin and are tinted blue.
        roomItemView.setSelected(boostingRooms.contains(room.getId()));
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(context).
                inflate(R.layout.recycler_item_configure_zones, parent, false), new BoostListener());
    }

    void setBoostingRoom(String roomId, boolean boosting) {
        // TreeSet add and remove return false when nothing changes. For example, marking an
        // already boosting room as boosting again causes no redraw.
        if ((boosting && boostingRooms.add(roomId)) || (!boosting && boostingRooms.remove(roomId))) {
            notifyItemChanged(getPosition(roomId));
        }
    }

    void setBoostViewListener(ConfigureZoneItemView.BoostViewListener boostViewListener) {
        this.boostViewListener = boostViewListener;
    }

    static class ItemViewHolder extends RoomsMvpAdapter.ItemViewHolder<ConfigureZoneItemView> {

        @BindView(R.id.view_zone_item)
        ConfigureZoneItemView configureZoneItemView;

        private ItemViewHolder(View itemView, ConfigureZoneItemView.BoostViewListener boostViewListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            configureZoneItemView.setBoostViewListener(boostViewListener);
        }

        @Override
        protected ConfigureZoneItemView getRoomItemView() {
            return configureZoneItemView;
        }

    }

    /**
     * Forwards boost clicks to whichever listener the adapter holds when the click happens; with
     * none, the click is dropped.
     */
    private class BoostListener implements ConfigureZoneItemView.BoostViewListener {

        @Override
        public void toggleBoost(ConfigureZoneItemView view, ConstellationRoomInfo room) {
            if (boostViewListener != null)
                boostViewListener.toggleBoost(view, room);
        }

    }

    /**
     * Scans the inherited rooms list in order and compares ids, returning the index of the first
     * match, or -1 when no room has that id.
     */
    private int getPosition(String roomId) {
        for (int i = 0; i < CollectionUtils.getSize(rooms); i++) {
            if (rooms.get(i).getId().equals(roomId))
                return i;
        }
        return -1;
    }

}
