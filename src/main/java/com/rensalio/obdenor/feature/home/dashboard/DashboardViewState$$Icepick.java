/*
 * Saves and restores DashboardViewState's dashboard field in a Bundle, using DashboardBundler for
 * the value. Injector.Helper prefixes the keys with this class's name, and the parent class
 * handles the inherited state.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.os.Bundle;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewState$$Icepick;
import com.rensalio.obdenor.model.bundler.DashboardBundler;
import com.obdenor.rensonlib.Dashboard;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DashboardViewState$$Icepick<T extends DashboardViewState> extends ApiErrorMvpViewState$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H;
  static {
    BUNDLERS.put("dashboard", new DashboardBundler());
    H = new Injector.Helper("com.rensalio.obdenor.feature.home.dashboard.DashboardViewState$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so nothing is restored, not even the inherited
    // fields.
    if (state == null) {
      return;
    }
    // restore sets this field before calling super, which is the reverse of the order that save
    // uses.
    target.dashboard = (Dashboard) H.getWithBundler(state, "dashboard");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "dashboard", target.dashboard);
  }
}
