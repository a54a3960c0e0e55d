/*
 * Icepick helper that saves statefulBoostingRooms as a Serializable under the key
 * "statefulBoostingRooms", after the parent's fields. On restore it reads that field first and
 * then restores the parent's fields.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.os.Bundle;

import com.rensalio.obdenor.feature.base.rooms.RoomsMvpViewState$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class ConfigureZonesViewState$$Icepick<T extends ConfigureZonesViewState> extends RoomsMvpViewState$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesViewState$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // With a null bundle, every field keeps its current value, including the parent's, because
    // super.restore is skipped too.
    if (state == null) {
      return;
    }
    target.statefulBoostingRooms = (TreeSet) H.getSerializable(state, "statefulBoostingRooms");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "statefulBoostingRooms", target.statefulBoostingRooms);
  }
}
