/*
 * Saves the fragment's warrantyNumber into a Bundle and restores it, so the number survives
 * recreation of the fragment. The keys are built by the helper from the class-name prefix. When
 * restore gets a null Bundle, as on a first start, it returns early and leaves the field as it is.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NetworkResetFragment$$Icepick<T extends com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.warrantyNumber = H.getString(state, "warrantyNumber");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "warrantyNumber", target.warrantyNumber);
  }
}
