/*
 * Saves and restores SupportFragment's deviceErrors across state loss, using
 * DeviceGenericErrorsBundler to write the collection into the Bundle and read it back. save runs
 * the superclass first and then adds the field; restore sets the field and then runs the
 * superclass.
 */
package com.rensalio.obdenor.feature.support.global;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.DeviceGenericErrorsBundler;
import com.obdenor.rensonlib.DeviceGenericError;

import icepick.Bundler;
import icepick.Injector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SupportFragment$$Icepick<T extends SupportFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.support.global.SupportFragment$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("deviceErrors", new DeviceGenericErrorsBundler());
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so both the field and the superclass state are
    // left as they are.
    if (state == null) {
      return;
    }
    target.deviceErrors = (Collection<DeviceGenericError>) H.getWithBundler(state, "deviceErrors");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "deviceErrors", target.deviceErrors);
  }
}
