/*
 * Saves and restores the selected cloudDevice of a SettingsFragment in a Bundle through Icepick,
 * using CloudDeviceBundler registered under "cloudDevice". restore returns early on a null Bundle;
 * otherwise it sets the field before the superclass restore runs. save calls the superclass first.
 */
package com.rensalio.obdenor.feature.settings.global;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.CloudDeviceBundler;
import com.obdenor.rensonlib.CloudDevice;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SettingsFragment$$Icepick<T extends com.rensalio.obdenor.feature.settings.global.SettingsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H;

  static {
    BUNDLERS.put("cloudDevice", new CloudDeviceBundler());
    H = new Injector.Helper("com.rensalio.obdenor.feature.settings.global.SettingsFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    // The cast relies on the bundler returning a CloudDevice or null for this key.
    target.cloudDevice = (CloudDevice) H.getWithBundler(state, "cloudDevice");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "cloudDevice", target.cloudDevice);
  }
}
