/*
 * Saves and restores DeviceErrorsViewState.errors in a Bundle as a parcelable list, under a key
 * namespaced by the helper's prefix.
 */
package com.rensalio.obdenor.feature.support.errors;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DeviceErrorsViewState$$Icepick<T extends DeviceErrorsViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper helper = new Injector.Helper("com.rensalio.obdenor.feature.support.errors.DeviceErrorsViewState$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle leaves the target untouched, including any state kept by the superclass.
    if (state == null) {
      return;
    }
    target.errors = helper.getParcelableArrayList(state, "errors");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // The superclass saves its fields first; restore works in the opposite order, reading its own
    // field before the superclass does.
    super.save(target, state);
    helper.putParcelableArrayList(state, "errors", target.errors);
  }
}
