/*
 * Saves and restores two DetailsFragment fields, the current value timestamp and whether the
 * movable value is visible, in a Bundle under keys prefixed with this class name. restore skips a
 * null bundle, and both methods also call the superclass injector.
 */
package com.rensalio.obdenor.feature.home.details;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DetailsFragment$$Icepick<T extends DetailsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.home.details.DetailsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.currentValueTimestamp = H.getLong(state, "currentValueTimestamp");
    target.movableValueVisible = H.getBoolean(state, "movableValueVisible");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "currentValueTimestamp", target.currentValueTimestamp);
    H.putBoolean(state, "movableValueVisible", target.movableValueVisible);
  }
}
