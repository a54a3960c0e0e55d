/*
 * Contract the presenter uses to reach the screen: it can ask how many devices came in and tell
 * the screen to show a collection.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

public interface MultipleDevicesView extends MvpView {
  int getNumberOfDiscoveredDevices();

  void showDiscoveredDevices(Collection<DiscoveredDeviceInfo> discoveredDevices);
}
