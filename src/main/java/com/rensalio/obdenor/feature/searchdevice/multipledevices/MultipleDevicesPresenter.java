/*
 * Presenter that hands the received collection straight back to its view for display. It does no
 * filtering and no loading of its own.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

import javax.inject.Inject;

class MultipleDevicesPresenter extends BaseMvpPresenter<MultipleDevicesView> {
  @Inject
  MultipleDevicesPresenter() {
    super(MultipleDevicesView.class);
  }

  void loadDiscoveredDevices(Collection<DiscoveredDeviceInfo> discoveredDevices) {
    getView().showDiscoveredDevices(discoveredDevices);
  }
}
