/*
 * Saves and restores the fragment's loadedFirstDeviceAvailability flag in a Bundle through
 * Icepick, under keys prefixed by this class's name. save writes the flag after the superclass
 * state, and restore reads it before handing off to the superclass.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PersonalizeZonesFragment$$Icepick<T extends PersonalizeZonesFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.personalize.zones.PersonalizeZonesFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the flag keeps its current value and superclass
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.loadedFirstDeviceAvailability = H.getBoolean(state, "loadedFirstDeviceAvailability");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "loadedFirstDeviceAvailability", target.loadedFirstDeviceAvailability);
  }
}
