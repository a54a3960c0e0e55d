/*
 * Saves and restores the devices collection of a DevicesUnlinkViewState to and from an Android
 * Bundle through Icepick. The static block registers CloudDevicesBundler under the key "devices",
 * so the Helper uses it for that field. save writes the field after the superclass has saved, and
 * restore reads it before the superclass restores.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.CloudDevicesBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DevicesUnlinkViewState$$Icepick<T extends com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H;

  static {
    BUNDLERS.put("devices", new CloudDevicesBundler());
    H = new Injector.Helper("com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkViewState$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so neither the target nor the superclass is
    // restored.
    if (state == null) return;
    target.devices = (Collection<com.obdenor.rensonlib.CloudDevice>) H.getWithBundler(state, "devices");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "devices", target.devices);
  }
}
