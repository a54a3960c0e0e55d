/*
 * Screen that lists several discovered devices and lets the user pick one or report that theirs is
 * missing. createPresenter reads the component that injectDependencies builds, so injection must
 * come first. onViewCreated sets up the recycler and hands the argument collection to the
 * presenter, which calls back into showDiscoveredDevices. Picks and the can't-find button go to
 * the hosting context, which must implement MultipleDevicesViewListener. While no host is
 * attached, a no-op listener absorbs those events.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.obdenor.R;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

public class MultipleDevicesFragment extends BaseMvpFragment<MultipleDevicesView, MultipleDevicesPresenter>
    implements MultipleDevicesView {
  @Arg
  Collection<DiscoveredDeviceInfo> discoveredDevices;

  @BindView(R.id.text_subtitle)
  TextView subtitleText;

  @BindView(R.id.recycler_view_devices)
  RecyclerView devicesRecycler;

  private MultipleDevicesAdapter multipleDevicesAdapter;

  private MultipleDevicesComponent multipleDevicesComponent;

  /**
   * Starts as the no-op listener, so events before onAttach do nothing rather than hit null.
   */
  private MultipleDevicesViewListener multipleDevicesViewListener = dummyViewListener;

  private static MultipleDevicesViewListener dummyViewListener = new MultipleDevicesViewListener() {
    @Override
    public void cantFindDevice() {

    }

    @Override
    public void addDevice(DiscoveredDeviceInfo discoveredDeviceInfo) {

    }
  };

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_multiple_devices;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the host does not implement
    // MultipleDevicesViewListener.
    this.multipleDevicesViewListener = (MultipleDevicesViewListener) context;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter must exist before the presenter is asked to load, because showDiscoveredDevices
    // writes into it.
    setupDevicesRecycler();
    presenter.loadDiscoveredDevices(discoveredDevices);
  }

  @OnClick(R.id.button_can_find_device)
  void onCantFindDevice() {
    multipleDevicesViewListener.cantFindDevice();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Swaps back to the no-op listener so events after detach do not reach the old host.
    multipleDevicesViewListener = dummyViewListener;
  }

  @Override
  public MultipleDevicesPresenter createPresenter() {
    return multipleDevicesComponent.presenter();
  }

  @Override
  public void injectDependencies() {
    multipleDevicesComponent = DaggerMultipleDevicesComponent.create();
    multipleDevicesComponent.inject(this);
  }

  @Override
  public int getNumberOfDiscoveredDevices() {
    return CollectionUtils.getSize(discoveredDevices);
  }

  @Override
  public void showDiscoveredDevices(Collection<DiscoveredDeviceInfo> discoveredDevices) {
    // Only the single-device case changes the subtitle. Any other count keeps the text from the
    // layout.
    if (discoveredDevices.size() == 1) {
      subtitleText.setText(R.string.single_device_subtitle);
    }
    multipleDevicesAdapter.setDiscoveredDevices(discoveredDevices);
  }

  private void setupDevicesRecycler() {
    devicesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    devicesRecycler.setNestedScrollingEnabled(false);
    multipleDevicesAdapter = new MultipleDevicesAdapter(getContext());
    multipleDevicesAdapter.setDeviceItemViewListener(new DeviceItemListener());
    devicesRecycler.setAdapter(multipleDevicesAdapter);
    ColorDividerItemDecoration dividerDecoration = new ColorDividerItemDecoration(
        ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
        getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
    dividerDecoration.setDrawExteriorDividers(false);
    devicesRecycler.addItemDecoration(dividerDecoration);
  }

  public interface MultipleDevicesViewListener {
    void addDevice(DiscoveredDeviceInfo discoveredDeviceInfo);

    void cantFindDevice();
  }

  private class DeviceItemListener implements MultipleDevicesAdapter.DeviceItemViewListener {
    @Override
    public void selectDevice(DiscoveredDeviceInfo discoveredDeviceInfo) {
      // Forwards the tapped row's device to the host. With no host attached, this reaches the
      // no-op listener instead.
      multipleDevicesViewListener.addDevice(discoveredDeviceInfo);
    }
  }
}
