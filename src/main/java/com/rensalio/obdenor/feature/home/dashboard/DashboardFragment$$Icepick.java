/*
 * Copies the fragment's four @State fields into a Bundle on save and reads them back on restore,
 * with keys made unique by the helper's class-name prefix. Restore skips a null bundle and sets
 * the fields before passing the bundle to the parent injector; save calls the parent first, then
 * writes the fields.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DashboardFragment$$Icepick<T extends DashboardFragment> extends Injector.Object<T> {
  /**
   * Stays empty, since every saved field is a boolean, int or String.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.home.dashboard.DashboardFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // On a fresh start there is no bundle, so the fields keep their initial values.
    if (state == null) {
      return;
    }
    target.loadingZones = H.getBoolean(state, "loadingZones");
    target.selectedDeviceName = H.getString(state, "selectedDeviceName");
    target.zonesExpanded = H.getBoolean(state, "zonesExpanded");
    target.zonesSize = H.getInt(state, "zonesSize");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "loadingZones", target.loadingZones);
    H.putString(state, "selectedDeviceName", target.selectedDeviceName);
    H.putBoolean(state, "zonesExpanded", target.zonesExpanded);
    H.putInt(state, "zonesSize", target.zonesSize);
  }
}
