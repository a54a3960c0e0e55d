/*
 * Shows a list of CloudDevice rows and marks one as selected with a check image. Each bound row
 * carries its device as a view tag. A tap travels from ItemViewHolder through the adapter's inner
 * DeviceItemListener to whichever outer listener is set at that moment. The selection is kept only
 * as a device id and is matched against the list by id whenever rows are bound or refreshed.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;
import java.util.List;

class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ItemViewHolder> {

    private final Context context;

    private List<CloudDevice> devices;

    private DeviceItemViewListener deviceItemViewListener;

    /**
     * Compared with getId().equals, so a new device list with an equal id keeps the check mark.
     */
    private String selectedDeviceId;

    DevicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(devices);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CloudDevice device = getDevice(position);
        // onDeviceClick reads this tag back, so a tap reports the device last bound to this row.
        holder.simpleItemView.setTag(device);
        holder.simpleItemView.setTitle(device.getInformation());

        // The image is set on every bind, null for unselected rows, so a row reused from a
        // selected device is set again too.
        holder.simpleItemView.setRightImage(getRightDrawable(device.getId().equals(selectedDeviceId)));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_devices, parent, false);
        // Each holder gets a forwarder rather than the outer listener itself, so
        // setDeviceItemViewListener works whether it is called before or after holders exist.
        return new ItemViewHolder(v, new DeviceItemListener());
    }

    void setDeviceItemViewListener(DeviceItemViewListener deviceItemViewListener) {
        this.deviceItemViewListener = deviceItemViewListener;
    }

    void setDevices(Collection<CloudDevice> devices) {
        this.devices = CollectionUtils.asList(devices);
        notifyDataSetChanged();
    }

    void setSelectedDevice(CloudDevice selectedDevice) {
        // Refreshes the old row first, while selectedDeviceId still holds the old id, then
        // switches the id and refreshes the new row. Swapping the steps would refresh only the new
        // row twice. For example, moving from the device at 0 to the one at 2 rebinds rows 0 and
        // 2.
        notifyItemChanged(getPosition(selectedDeviceId));
        selectedDeviceId = selectedDevice == null ? null : selectedDevice.getId();
        notifyItemChanged(getPosition(selectedDeviceId));
    }

    private CloudDevice getDevice(int position) {
        return devices.get(position);
    }

    private int getPosition(String deviceId) {
        // Integer.MIN_VALUE is returned for a null list, a null id or no matching device; with
        // duplicate ids the first match wins.
        int position = Integer.MIN_VALUE;
        if (devices != null && deviceId != null) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getId().equals(deviceId)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    private Drawable getRightDrawable(boolean isSelected) {
        if (isSelected) {
            return ResourcesUtils.getDrawable(context, R.drawable.ic_check);
        }
        return null;
    }

    interface DeviceItemViewListener {

        void selectDevice(SimpleItemView view, CloudDevice device);
    }

    private class DeviceItemListener implements DeviceItemViewListener {

        @Override
        public void selectDevice(SimpleItemView view, CloudDevice device) {
            // With no outer listener set, the tap is ignored.
            if (deviceItemViewListener != null) {
                deviceItemViewListener.selectDevice(view, device);
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final DeviceItemViewListener deviceItemViewListener;

        @BindView(R.id.view_simple_item)
        SimpleItemView simpleItemView;

        private ItemViewHolder(View view, DeviceItemViewListener deviceItemViewListener) {
            super(view);
            this.deviceItemViewListener = deviceItemViewListener;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.view_simple_item)
        void onDeviceClick() {
            // Reads back the device that onBindViewHolder stored as the tag.
            deviceItemViewListener.selectDevice(simpleItemView, (CloudDevice) simpleItemView.getTag());
        }
    }
}
