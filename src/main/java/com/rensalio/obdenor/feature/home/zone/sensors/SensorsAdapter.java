/*
 * Feeds a list of ZoneSensor objects into a RecyclerView, one SensorItemView per row. Each holder
 * gets its own SensorItemListener, which forwards both row clicks and icon clicks to whatever
 * listener the adapter holds at click time, so that listener can be set or replaced after rows
 * exist.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.ZoneSensor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SensorsAdapter extends RecyclerView.Adapter<SensorsAdapter.SensorItemViewHolder> {

    private final Context context;

    /**
     * Null until setSensors is first called; the count then comes from CollectionUtils.getSize on
     * it.
     */
    private List<ZoneSensor> sensors;

    private SensorItemViewListener sensorItemViewListener;

    SensorsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(sensors);
    }

    @Override
    public void onBindViewHolder(SensorItemViewHolder holder, int position) {
        final ZoneSensor sensor = getItem(position);
        // setSensor runs setValue with the holder's previous pollution flag, so setShowPollution
        // must follow it to correct visibility; airflow sensors show the value without the
        // pollution text.
        holder.sensorItemView.setSensor(sensor);
        holder.sensorItemView.setShowPollution(sensor.getType() != SensorType.AIRFLOW);
    }

    @Override
    public SensorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SensorItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_sensors, parent, false), new SensorItemListener());
    }

    void setSensorItemViewListener(SensorItemViewListener sensorItemViewListener) {
        this.sensorItemViewListener = sensorItemViewListener;
    }

    /**
     * The argument is copied into a new list, so later changes to the caller's collection reach
     * the rows only through another call; its iteration order becomes the row order.
     */
    void setSensors(Collection<ZoneSensor> sensors) {
        this.sensors = new ArrayList<>(sensors);
        notifyDataSetChanged();
    }

    private ZoneSensor getItem(int position) {
        return sensors.get(position);
    }

    static class SensorItemViewHolder extends RecyclerView.ViewHolder {

        private final SensorItemViewListener sensorItemViewListener;

        SensorItemView sensorItemView;

        private SensorItemViewHolder(View itemView, SensorItemViewListener listener) {
            super(itemView);
            this.sensorItemViewListener = listener;
            // The binding assigns sensorItemView, so it must run before the listener is passed to
            // that view.
            ButterKnife.bind(this, itemView);
            sensorItemView.setSensorItemViewListener(listener);
        }

        void onClick() {
            if (sensorItemViewListener != null) {
                sensorItemViewListener.onSensorClick(sensorItemView, sensorItemView.getSensor());
            }
        }

    }

    /**
     * Adds a row-click callback to the icon-click callback of
     * SensorItemView.SensorItemViewListener, so one object can serve both the holder and the row
     * view.
     */
    interface SensorItemViewListener extends SensorItemView.SensorItemViewListener {

        void onSensorClick(SensorItemView sensorItemView, ZoneSensor zoneSensor);
    }

    private class SensorItemListener implements SensorItemViewListener {

        @Override
        public void onSensorClick(SensorItemView sensorItemView, ZoneSensor zoneSensor) {
            if (SensorsAdapter.this.sensorItemViewListener != null) {
                SensorsAdapter.this.sensorItemViewListener.onSensorClick(sensorItemView, zoneSensor);
            }
        }

        @Override
        public void onSensorTypeClick(SensorItemView sensorItemView, SensorType sensorType) {
            if (SensorsAdapter.this.sensorItemViewListener != null) {
                SensorsAdapter.this.sensorItemViewListener.onSensorTypeClick(sensorItemView, sensorType);
            }
        }
    }
}
