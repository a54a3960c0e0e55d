/*
 * Saves the fragment's boosting and changingBoost flags into a Bundle and reads them back, under
 * keys that H prefixes with the class-qualified name. Restore does nothing when no bundle exists.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManualModeFragment$$Icepick<T extends ManualModeFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H =
      new Injector.Helper("com.rensalio.obdenor.feature.home.manual.ManualModeFragment$$Icepick.", BUNDLERS);

  /**
   * Fields are read before super.restore, mirroring save, which writes after super.save.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.boosting = H.getBoolean(state, "boosting");
    target.changingBoost = H.getBoolean(state, "changingBoost");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "boosting", target.boosting);
    H.putBoolean(state, "changingBoost", target.changingBoost);
  }
}
