/*
 * Saves and restores TimeBlockFragment's chosen time and ventilation level in a Bundle so they
 * survive recreation. save writes the superclass state first and then both fields. restore reads
 * both fields before handing off to the superclass. Keys are prefixed by the helper's class-name
 * string.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TimeBlockFragment$$Icepick<T extends TimeBlockFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.settings.ventilation.timeblock.TimeBlockFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no bundle nothing is read, so both fields keep their current values.
    if (state == null) {
      return;
    }
    target.time = H.getLong(state, "time");
    target.ventilationLevel = H.getInt(state, "ventilationLevel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "time", target.time);
    H.putInt(state, "ventilationLevel", target.ventilationLevel);
  }
}
