/*
 * Saves and restores the fragment's three cached strings in its state Bundle, under keys prefixed
 * by the helper's class-name string, so the values survive recreation.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NetworkConfigurationFragment$$Icepick<T extends com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so the fields keep their initial values, including the
    // UNKNOWN default of linkedStatusEnumName.
    if (state == null) {
      return;
    }
    target.deviceNetworkName = H.getString(state, "deviceNetworkName");
    target.linkedStatusEnumName = H.getString(state, "linkedStatusEnumName");
    target.warrantyNumber = H.getString(state, "warrantyNumber");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes first on save and restores last on restore.
    super.save(target, state);
    H.putString(state, "deviceNetworkName", target.deviceNetworkName);
    H.putString(state, "linkedStatusEnumName", target.linkedStatusEnumName);
    H.putString(state, "warrantyNumber", target.warrantyNumber);
  }
}
