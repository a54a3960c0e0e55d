/*
 * Saves and restores MenuViewState's deviceErrors in a Bundle through a DeviceGenericErrorsBundler
 * registered under the field name, chaining to the base view state's saver for inherited fields.
 * Save writes the base fields first and this field after; restore reads this field first, then
 * delegates.
 */
package com.rensalio.obdenor.menu;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.DeviceGenericErrorsBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.Map;

public class MenuViewState$$Icepick<T extends MenuViewState> extends
    com.rensalio.rensonshared.menu.BaseMenuViewState$$Icepick<T> {
  private static final Map<java.lang.String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();
  private static final Injector.Helper H;
  static {
    BUNDLERS.put("deviceErrors", new DeviceGenericErrorsBundler());
    H = new Injector.Helper("com.rensalio.obdenor.menu.MenuViewState$$Icepick.", BUNDLERS);
  }
  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, and the target keeps its current values,
    // base fields included.
    if (state == null) {
      return;
    }
    // Read through the registered bundler and cast to a raw Collection to match the field type.
    target.deviceErrors = (java.util.Collection) H.getWithBundler(state, "deviceErrors");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "deviceErrors", target.deviceErrors);
  }

}
