/*
 * Supplies rows for a list of cloud devices, showing each device's information text, marking the
 * selected device by id and hiding the divider on the first row. Rows are recycled through a
 * ViewHolder stored as the row view's tag. A click on a name goes from the holder to an inner
 * listener, which forwards the device stored on the text view to the listener set with
 * setDeviceItemViewListener, if there is one. setDevices and setSelectedDevice both call
 * notifyDataSetChanged so the list redraws.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;
import java.util.List;

public class DevicesAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, in which case DeviceItemListener ignores clicks.
     */
    private DeviceItemViewListener deviceItemViewListener;

    private List<CloudDevice> devices;
    /**
     * The selection is kept by id rather than by object, so a new device list containing the same
     * id keeps that row selected.
     */
    private String selectedDeviceId;

    public DevicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return CollectionUtils.getSize(devices);
    }

    @Override
    public CloudDevice getItem(int position) {
        // Relies on devices having been set; the list view asks only for positions below getCount.
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so a row's id changes when setDevices reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Reuses a recycled row only if its tag holds a ViewHolder; otherwise a fresh row is
        // inflated.
        if (view != null && view.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(
                    R.layout.list_item_device,
                    viewGroup,
                    false
            );

            // Each new holder gets its own DeviceItemListener, which reads the adapter's listener
            // at click time, so a later setDeviceItemViewListener also applies to rows created
            // earlier.
            holder = new ViewHolder(view, new DeviceItemListener());
        }

        bindViewHolder(holder, position);
        return holder.itemView;
    }

    public void setDeviceItemViewListener(DeviceItemViewListener deviceItemViewListener) {
        this.deviceItemViewListener = deviceItemViewListener;
    }

    public void setDevices(Collection<CloudDevice> devices) {
        this.devices = CollectionUtils.asList(devices);
        notifyDataSetChanged();
    }


    public void setSelectedDevice(CloudDevice device) {
        // A null device clears the selection.
        selectedDeviceId = device == null ? null : device.getId();
        notifyDataSetChanged();
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        CloudDevice device = getItem(position);

        holder.nameText.setText(device.getInformation());
        // equals against a null selectedDeviceId is false, so no row is marked when nothing is
        // selected.
        holder.nameText.setSelected(device.getId().equals(selectedDeviceId));
        // The device is stored on the text view so onNameClick can read it back without knowing
        // the row's position.
        holder.nameText.setTag(device);

        // The divider separates a row from the one above it: position 0 hides it, and positions 1
        // and up show it.
        holder.dividerView.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }


    /*package*/ static class ViewHolder {

        @BindView(R.id.text_name) TextView nameText;
        @BindView(R.id.view_divider) View dividerView;

        private final View itemView;
        private final DeviceItemViewListener deviceItemViewListener;

        private ViewHolder(View itemView, DeviceItemViewListener deviceItemViewListener) {
            this.itemView = itemView;
            this.deviceItemViewListener = deviceItemViewListener;

            // The tag is set here so getView can recognize this row when it comes back for reuse.
            itemView.setTag(this);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.text_name) void onNameClick() {
            // Reads the device that bindViewHolder last stored on the text view.
            deviceItemViewListener.onDeviceClick((CloudDevice) nameText.getTag());
        }
    }

    private class DeviceItemListener implements DeviceItemViewListener {

        @Override
        public void onDeviceClick(CloudDevice device) {
            if (deviceItemViewListener != null) {
                deviceItemViewListener.onDeviceClick(device);
            }
        }
    }

    public interface DeviceItemViewListener {

        void onDeviceClick(CloudDevice device);
    }
}
