/*
 * Shows discovered devices as a list of simple rows and reports a tapped row's device to one
 * outside listener. setDiscoveredDevices replaces the backing list and redraws it.
 * onBindViewHolder fills each row's title and subtitle and stores the device as the view's tag,
 * which the holder reads back on click. Each holder forwards clicks to whatever listener the
 * adapter holds at the moment of the click.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;
import java.util.List;

class MultipleDevicesAdapter extends RecyclerView.Adapter<MultipleDevicesAdapter.ItemViewHolder> {
  private final Context context;
  private List<DiscoveredDeviceInfo> discoveredDevices;
  private DeviceItemViewListener deviceItemViewListener;

  MultipleDevicesAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.getSize(discoveredDevices);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    DiscoveredDeviceInfo device = getDevice(position);
    holder.simpleItemView.setTitle(device.getWarrantyNumber());
    holder.simpleItemView.setSubtitle(ProductFamily.fromRensonlibEquivalent(device.getDevice()).getText(context));
    // The tag is how onDeviceClick finds this row's device. Rebinding a recycled view overwrites
    // it, so a click reports the device currently shown in that row.
    holder.simpleItemView.setTag(device);
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each holder gets a DeviceItemListener rather than the outer listener itself. A listener set
    // or replaced after holders exist therefore still receives their clicks.
    return new ItemViewHolder(
        LayoutInflater.from(context).inflate(R.layout.recycler_item_multiple_devices, parent, false),
        new DeviceItemListener());
  }

  void setDeviceItemViewListener(DeviceItemViewListener deviceItemViewListener) {
    this.deviceItemViewListener = deviceItemViewListener;
  }

  void setDiscoveredDevices(Collection<DiscoveredDeviceInfo> discoveredDevices) {
    // Stored as a List because getDevice fetches rows by index. The notify call makes the recycler
    // rebind every visible row against the new data.
    this.discoveredDevices = CollectionUtils.asList(discoveredDevices);
    notifyDataSetChanged();
  }

  interface DeviceItemViewListener {
    void selectDevice(DiscoveredDeviceInfo discoveredDeviceInfo);
  }

  private DiscoveredDeviceInfo getDevice(int position) {
    return discoveredDevices.get(position);
  }

  private class DeviceItemListener implements DeviceItemViewListener {
    @Override
    public void selectDevice(DiscoveredDeviceInfo discoveredDeviceInfo) {
      // With no listener set yet, taps are dropped instead of failing.
      if (deviceItemViewListener != null) {
        deviceItemViewListener.selectDevice(discoveredDeviceInfo);
      }
    }
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_simple_item)
    SimpleItemView simpleItemView;

    private final DeviceItemViewListener deviceItemViewListener;

    private ItemViewHolder(View itemView, DeviceItemViewListener deviceItemViewListener) {
      super(itemView);
      this.deviceItemViewListener = deviceItemViewListener;
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.view_simple_item)
    void onDeviceClick() {
      deviceItemViewListener.selectDevice((DiscoveredDeviceInfo) simpleItemView.getTag());
    }
  }
}
