/*
 * Saves and restores the delegate's extras bundle under the key "extras", through a helper keyed
 * by this class name prefix; restore leaves the target untouched when the incoming state is null.
 */
package com.rensalio.mvp.activity.stateful;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class StatefulActivityDelegate$$Icepick<T extends StatefulActivityDelegate> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.mvp.activity.stateful.StatefulActivityDelegate$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no state the delegate keeps its constructor-created empty bundle.
    if (state == null) {
      return;
    }
    target.extras = H.getBundle(state, "extras");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBundle(state, "extras", target.extras);
  }
}
