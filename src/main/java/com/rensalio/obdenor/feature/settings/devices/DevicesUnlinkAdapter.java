/*
 * Supplies rows for a list of cloud devices, each showing the device's information text and
 * carrying the device itself as its view tag. The screen replaces the whole list with setDevices,
 * then removes or redraws single rows as unlink attempts succeed or fail. Both of those find the
 * device with indexOf, which compares by equals in the current list, so setDevices must have run
 * first.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;
import java.util.List;

class DevicesUnlinkAdapter extends RecyclerView.Adapter<DevicesUnlinkAdapter.ItemViewHolder> {
    private final Context context;
    private List<CloudDevice> devices;

    DevicesUnlinkAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list is null until setDevices runs, and the count goes through
        // CollectionUtils.getSize rather than a direct size call.
        return CollectionUtils.getSize(devices);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final CloudDevice device = getDevice(position);
        // The tag lets code that holds only the row view recover which device that row shows.
        holder.simpleItemView.setTag(device);
        holder.simpleItemView.setTitle(device.getInformation());
    }

    @Override
    public DevicesUnlinkAdapter.ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_devices_unlink, parent, false));
    }

    void setDevices(final Collection<CloudDevice> devices) {
        // removeItem later removes entries from this list in place, so the list kept here must
        // allow removal.
        this.devices = CollectionUtils.asList(devices);
        notifyDataSetChanged();
    }

    void removeItem(final CloudDevice device) {
        // The index is read before removal because notifyItemRemoved needs the row's old position;
        // for example, removing the second of three devices reports position 1 and leaves two
        // rows.
        final int position = devices.indexOf(device);
        devices.remove(device);
        notifyItemRemoved(position);
    }

    void refreshItem(final CloudDevice device) {
        // No data changes here; notifying the row makes it rebind and redraw at its list position,
        // which is how a swiped row that was not removed comes back.
        final int index = devices.indexOf(device);
        notifyItemChanged(index);
    }

    public CloudDevice getDevice(final int position) {
        return devices.get(position);
    }

    /**
     * Searches linearly by id and returns Integer.MIN_VALUE both when no list is set and when no
     * device matches, so the result can never be mistaken for a real index.
     */
    private int getPosition(final String deviceId) {
        if (devices == null) {
            return Integer.MIN_VALUE;
        }

        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getId().equals(deviceId)) {
                return i;
            }
        }

        return Integer.MIN_VALUE;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_simple_item)
        SimpleItemView simpleItemView;

        @BindView(R.id.view_background)
        View backgroundView;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
