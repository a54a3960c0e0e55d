/*
 * Saves and restores ZonesViewState's currentZoneIndex and sensorsExpanded in a Bundle, under keys
 * made from a fixed prefix and the field name. save lets the parent write first and then adds
 * these fields; restore reads these fields before handing over to the parent.
 */
package com.rensalio.obdenor.feature.home.zones;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ZonesViewState$$Icepick<T extends ZonesViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.home.zones.ZonesViewState$$Icepick.", BUNDLERS);

  @Override 
  public void restore(T target, Bundle state) {
    // A null bundle leaves both fields as they are and skips the parent's restore as well.
    if (state == null) {
      return;
    }
    target.currentZoneIndex = H.getInt(state, "currentZoneIndex");
    target.sensorsExpanded = H.getBoolean(state, "sensorsExpanded");
    super.restore(target, state);
  }

  @Override 
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "currentZoneIndex", target.currentZoneIndex);
    H.putBoolean(state, "sensorsExpanded", target.sensorsExpanded);
  }
}
