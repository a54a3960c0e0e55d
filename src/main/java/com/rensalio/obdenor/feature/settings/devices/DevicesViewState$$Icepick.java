/*
 * Persists the devices collection and the selected device id of a DevicesViewState in an Android
 * Bundle through Icepick. The collection goes through CloudDevicesBundler, registered under
 * "devices", and the id is stored as a plain string under "selectedDeviceId". save and restore
 * must use the same keys, or that value is lost on recreation.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.CloudDevicesBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DevicesViewState$$Icepick<T extends com.rensalio.obdenor.feature.settings.devices.DevicesViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H;

  static {
    BUNDLERS.put("devices", new CloudDevicesBundler());
    H = new Injector.Helper("com.rensalio.obdenor.feature.settings.devices.DevicesViewState$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // Without a Bundle, both fields keep their current values.
    if (state == null) return;
    target.devices = (Collection<com.obdenor.rensonlib.CloudDevice>) H.getWithBundler(state, "devices");
    target.selectedDeviceId = H.getString(state, "selectedDeviceId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "devices", target.devices);
    H.putString(state, "selectedDeviceId", target.selectedDeviceId);
  }
}
