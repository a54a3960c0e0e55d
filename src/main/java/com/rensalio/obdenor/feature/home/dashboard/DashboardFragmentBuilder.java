/*
 * Builds a DashboardFragment with an optional Dashboard argument and later copies that argument
 * into the fragment's dashboard field. The dashboard is written through DashboardBundler together
 * with a boolean marker key. injectArguments reads the dashboard only when that marker is set, so
 * a fragment built without calling dashboard() keeps a null field.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.DashboardBundler;
import com.obdenor.rensonlib.Dashboard;

public final class DashboardFragmentBuilder  {

  private static final DashboardBundler dashboardBundler = new DashboardBundler();

  private final Bundle mArguments;

  public DashboardFragmentBuilder() {
    mArguments = new Bundle();
  }

  public DashboardFragmentBuilder dashboard(Dashboard dashboard) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.dashboard", true);
    dashboardBundler.put("dashboard",dashboard,  mArguments);
    return this;
  }

  public static final void injectArguments(DashboardFragment fragment) {

    Bundle args = fragment.getArguments();
    if(args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.dashboard")) {

    fragment.dashboard = dashboardBundler.get("dashboard",args);
    }
  }

  public DashboardFragment build() {
    DashboardFragment fragment = new DashboardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches these arguments to a fragment created by the caller, such as a subclass instance.
   */
  public <F extends DashboardFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}
