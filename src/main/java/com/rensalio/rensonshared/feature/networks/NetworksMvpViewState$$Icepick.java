/*
 * Writes the view state's networks list and scanning flag into a Bundle under the keys networks
 * and scanning, and reads them back. Both calls chain to the parent injector for inherited fields.
 */
package com.rensalio.rensonshared.feature.networks;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NetworksMvpViewState$$Icepick<T extends NetworksMvpViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.rensalio.rensonshared.feature.networks.NetworksMvpViewState$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the target keeps its current values.
    if (state == null) {
      return;
    }
    target.networks = helper.getParcelableArrayList(state, "networks");
    target.scanning = helper.getBoolean(state, "scanning");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putParcelableArrayList(state, "networks", target.networks);
    helper.putBoolean(state, "scanning", target.scanning);
  }
}
