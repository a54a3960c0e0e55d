/*
 * Writes the fragment's selected days and time blocks into a Bundle and reads them back. It goes
 * through the helper H, which was built with this class's qualified-name prefix and the shared
 * bundler map.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ScheduleFragment$$Icepick<T extends ScheduleFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // With no saved state, the fragment's fields keep their current values.
    if (state == null) return;
    target.selectedDays = H.getBooleanArray(state, "selectedDays");
    target.timeBlocks = H.getParcelableArrayList(state, "timeBlocks");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBooleanArray(state, "selectedDays", target.selectedDays);
    H.putParcelableArrayList(state, "timeBlocks", target.timeBlocks);
  }
}
