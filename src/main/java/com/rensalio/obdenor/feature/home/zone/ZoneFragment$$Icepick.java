/*
 * Copies the fragment's two boolean flags, deviceAvailable and selectingProfile, to and from a
 * Bundle so they survive the fragment being recreated, with keys prefixed through the shared
 * helper H. Restore ignores a null bundle and reads the flags before calling the parent injector,
 * while save calls the parent first and then writes the flags.
 */
package com.rensalio.obdenor.feature.home.zone;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ZoneFragment$$Icepick<T extends ZoneFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.home.zone.ZoneFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.deviceAvailable = H.getBoolean(state, "deviceAvailable");
    target.selectingProfile = H.getBoolean(state, "selectingProfile");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "deviceAvailable", target.deviceAvailable);
    H.putBoolean(state, "selectingProfile", target.selectingProfile);
  }
}
