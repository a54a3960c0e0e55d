/*
 * Copies the six @State fields of VentilationSetupFragment into a Bundle on save and back out on
 * restore, so the threshold, levels, schedules and silent-hours window survive recreation. Both
 * methods use the same key names through the shared helper H. A rename on either side would
 * silently leave the field at its default.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VentilationSetupFragment$$Icepick<T extends VentilationSetupFragment> extends Injector.Object<T> {
  /**
   * Stays empty because every field here is a type Bundle stores directly, so no custom Bundler is
   * registered.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.indoorTemperatureThreshold = H.getDouble(state, "indoorTemperatureThreshold");
    target.minimumVentilationLevel = H.getInt(state, "minimumVentilationLevel");
    target.reductionLevel = H.getDouble(state, "reductionLevel");
    target.schedules = H.getParcelableArrayList(state, "schedules");
    target.silentSettingsStart = H.getLong(state, "silentSettingsStart");
    target.silentSettingsStop = H.getLong(state, "silentSettingsStop");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass state is written first, mirroring restore, which reads the superclass last.
    super.save(target, state);
    H.putDouble(state, "indoorTemperatureThreshold", target.indoorTemperatureThreshold);
    H.putInt(state, "minimumVentilationLevel", target.minimumVentilationLevel);
    H.putDouble(state, "reductionLevel", target.reductionLevel);
    H.putParcelableArrayList(state, "schedules", target.schedules);
    H.putLong(state, "silentSettingsStart", target.silentSettingsStart);
    H.putLong(state, "silentSettingsStop", target.silentSettingsStop);
  }
}
