/*
 * Saves and restores LinkDeviceFragment's three @State fields through a Bundle, under keys that
 * the helper prefixes with the class-name string it was built with. The error is stored as a
 * Serializable, the linking flag as a boolean, and the target device through the custom bundler
 * registered for it. save and restore each pass the bundle to the superclass, so any state it
 * handles stays in the same Bundle.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.os.Bundle;

import com.rensalio.obdenor.feature.linkwifi.LinkError;
import com.rensalio.rensonshared.model.bundler.DiscoveredDeviceInfoBundler;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LinkDeviceFragment$$Icepick<T extends LinkDeviceFragment> extends Injector.Object<T> {
  /**
   * Maps each key that needs custom conversion to its bundler; only "targetDevice" is registered,
   * and that is the key putWithBundler and getWithBundler look up.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER;

  static {
    BUNDLERS.put("targetDevice", new DiscoveredDeviceInfoBundler());
    HELPER = new Injector.Helper("com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.linkError = (LinkError) HELPER.getSerializable(state, "linkError");
    target.linkingNetwork = HELPER.getBoolean(state, "linkingNetwork");
    target.targetDevice = (DiscoveredDeviceInfo) HELPER.getWithBundler(state, "targetDevice");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putSerializable(state, "linkError", target.linkError);
    HELPER.putBoolean(state, "linkingNetwork", target.linkingNetwork);
    HELPER.putWithBundler(state, "targetDevice", target.targetDevice);
  }
}
