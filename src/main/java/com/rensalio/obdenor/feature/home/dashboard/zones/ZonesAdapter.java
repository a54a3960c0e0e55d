/*
 * Feeds a list of zones to a RecyclerView, one ZoneItemView per row, and lets the rows be
 * reordered. setZones converts the given collection into a list and refreshes every row.
 * onBindViewHolder pushes the zone at a position and the shared reordering flag into the row view.
 * Each holder gets a ZoneItemListener that forwards image clicks, item clicks, long clicks and
 * touch-downs to whichever outer listener is set at that moment, so a listener set later still
 * reaches rows created earlier. moveZone changes the list in place and refuses any move that
 * involves the home zone.
 */
package com.rensalio.obdenor.feature.home.dashboard.zones;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;
import java.util.List;

class ZonesAdapter extends RecyclerView.Adapter<ZonesAdapter.ZoneItemViewHolder> {

    private final Context context;

    private boolean reorderingZones;
    private List<Zone> zones;
    private ZoneItemViewListener zoneItemViewListener;

    ZonesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(zones);
    }

    @Override
    public void onBindViewHolder(ZoneItemViewHolder holder, int position) {
        holder.zoneItemView.setZone(getItem(position));
        // Every bound row shows the current flag, and setReorderingZones rebinds all rows so that
        // a change also reaches the visible items.
        holder.zoneItemView.setReorderingZones(reorderingZones);
    }

    @Override
    public ZoneItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_zones, parent, false), new ZoneItemListener());
    }

    List<Zone> getZones() {
        return zones;
    }

    boolean isReorderingZones() {
        return reorderingZones;
    }

    void setReorderingZones(boolean reorderingZones) {
        this.reorderingZones = reorderingZones;
        notifyDataSetChanged();
    }

    void setZoneItemViewListener(ZoneItemViewListener zoneItemViewListener) {
        this.zoneItemViewListener = zoneItemViewListener;
    }

    void setZones(Collection<Zone> zones) {
        this.zones = CollectionUtils.asList(zones);
        notifyDataSetChanged();
    }

    /**
     * Moves the zone at fromPosition to toPosition. For example, from 3 to 1 removes index 3 and
     * inserts it at 1, which shifts the zones that were at 1 and 2 down by one. If either index
     * holds a HOME zone the call does nothing, so the home zone keeps its slot and nothing takes
     * it.
     */
    void moveZone(int fromPosition, int toPosition) {
        // home zone can't be moved
        if (ZoneType.fromRensonlibEquivalent(zones.get(fromPosition).getType()) == ZoneType.HOME ||
                ZoneType.fromRensonlibEquivalent(zones.get(toPosition).getType()) == ZoneType.HOME) {
            return;
        }

        // remove runs before add, so toPosition is used as an index into the list that is already
        // one shorter, and the notify call reports that single move.
        zones.add(toPosition, zones.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    private Zone getItem(int position) {
        return zones.get(position);
    }

    /**
     * Each callback reads zoneItemViewListener when it is called. While none is set, the void
     * callbacks do nothing and the boolean ones return false.
     */
    private class ZoneItemListener implements ZoneItemViewListener {

        @Override
        public void onZoneImageClick(ZoneItemView zoneItemView, Zone zone) {
            if (zoneItemViewListener != null) {
                zoneItemViewListener.onZoneImageClick(zoneItemView, zone);
            }
        }

        @Override
        public void onZoneItemClick(ZoneItemView zoneItemView, Zone zone) {
            if (zoneItemViewListener != null) {
                zoneItemViewListener.onZoneItemClick(zoneItemView, zone);
            }
        }

        @Override
        public boolean onZoneItemLongClick(ZoneItemViewHolder viewHolder, Zone zone) {
            return zoneItemViewListener != null && zoneItemViewListener.onZoneItemLongClick(viewHolder, zone);
        }

        @Override
        public boolean onZoneItemTouch(ZoneItemViewHolder viewHolder, Zone zone) {
            return zoneItemViewListener != null && zoneItemViewListener.onZoneItemTouch(viewHolder, zone);
        }
    }

    static class ZoneItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned by the generated ViewBinding inside ButterKnife.bind, so it stays null until
         * bind has run.
         */
        ZoneItemView zoneItemView;
        private final ZoneItemViewListener zoneItemViewListener;

        private ZoneItemViewHolder(View view, ZoneItemViewListener zoneItemViewListener) {
            super(view);
            this.zoneItemViewListener = zoneItemViewListener;
            ButterKnife.bind(this, view);
            // Must follow bind, because zoneItemView is only assigned there.
            zoneItemView.setZoneItemViewListener(zoneItemViewListener);
        }

        void onZoneClick() {
            if (zoneItemViewListener != null) {
                zoneItemViewListener.onZoneItemClick(zoneItemView, zoneItemView.getZone());
            }
        }

        boolean onZoneLongClick() {
            return zoneItemViewListener != null && zoneItemViewListener.onZoneItemLongClick(this, zoneItemView.getZone());
        }

        /**
         * Only ACTION_DOWN is reported to the listener. Every other action returns false, which
         * leaves the event to the view's own handling.
         */
        boolean onZoneTouch(MotionEvent event) {
            return MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN
                    && zoneItemViewListener != null
                    && zoneItemViewListener.onZoneItemTouch(this, zoneItemView.getZone());
        }
    }

    /**
     * Adds row-level click, long-click and touch callbacks to ZoneItemView's listener. The boolean
     * results are passed back to the view listeners, where true consumes the event.
     */
    interface ZoneItemViewListener extends ZoneItemView.ZoneItemViewListener {
        void onZoneItemClick(ZoneItemView zoneItemView, Zone zone);

        boolean onZoneItemLongClick(ZoneItemViewHolder viewHolder, Zone zone);

        boolean onZoneItemTouch(ZoneItemViewHolder viewHolder, Zone zone);
    }
}
