/*
 * Lists room thresholds in a RecyclerView, one SensorSetupItemView per row. Each holder gets its
 * own forwarding listener when it is created. That listener relays threshold edits to whichever
 * listener the adapter holds at that moment, so the listener can be set or replaced after rows
 * already exist.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.RoomThreshold;

import java.util.Collection;
import java.util.List;

class SensorSetupAdapter extends RecyclerView.Adapter<SensorSetupAdapter.ItemViewHolder> {

    private final Context context;
    /**
     * Replaced as a whole by setRooms; row positions index into this list.
     */
    private List<RoomThreshold> rooms;
    private SensorSetupItemView.SensorSetupItemViewListener sensorSetupItemViewListener;

    SensorSetupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(rooms);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        RoomThreshold room = getRoom(i);
        itemViewHolder.sensorSetupItemView.setRoom(room);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_item_sensor_setup, viewGroup, false),
                new SensorSetupItemListener()
        );
    }

    /**
     * Finds the row with List.indexOf, which matches by equals and returns -1 when the room is
     * absent, then asks for that row to be rebound.
     */
    void notifyThresholdChanged(RoomThreshold roomThreshold) {
        int pos = getPosition(roomThreshold);
        notifyItemChanged(pos);
    }

    void setRooms(Collection<RoomThreshold> rooms) {
        this.rooms = CollectionUtils.asList(rooms);
        // Uses a full refresh because the whole list is swapped.
        notifyDataSetChanged();
    }

    void setSensorSetupItemViewListener(SensorSetupItemView.SensorSetupItemViewListener sensorSetupItemViewListener) {
        this.sensorSetupItemViewListener = sensorSetupItemViewListener;
    }

    private int getPosition(RoomThreshold room) {
        return rooms.indexOf(room);
    }

    private RoomThreshold getRoom(int position) {
        return rooms.get(position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_sensor_setup_item)
        SensorSetupItemView sensorSetupItemView;

        /**
         * Binds the fields first and then hands the listener to the row view, so the view has to
         * be present in the inflated layout.
         */
        private ItemViewHolder(View itemView, SensorSetupItemView.SensorSetupItemViewListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sensorSetupItemView.setSensorSetupItemViewListener(listener);
        }
    }

    private class SensorSetupItemListener implements SensorSetupItemView.SensorSetupItemViewListener {
        @Override
        public void onSensorThresholdValueChanged(SensorSetupItemView view, RoomThreshold room, int newValue) {
            // Edits that arrive while no listener is set are dropped.
            if (sensorSetupItemViewListener != null) {
                sensorSetupItemViewListener.onSensorThresholdValueChanged(view, room, newValue);
            }
        }
    }
}
