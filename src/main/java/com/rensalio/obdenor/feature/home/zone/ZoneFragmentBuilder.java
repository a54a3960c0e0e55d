/*
 * Builds a ZoneFragment whose argument Bundle can carry a Zone written by ZoneBundler, and
 * injectArguments reads it back into the fragment's zone field. A boolean flag key records whether
 * zone() was called, so a fragment built without it keeps zone null. Both build methods attach the
 * same mArguments Bundle to the fragment.
 */
package com.rensalio.obdenor.feature.home.zone;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ZoneBundler;
import com.obdenor.rensonlib.Zone;

public final class ZoneFragmentBuilder {
  private static final ZoneBundler bundler1 = new ZoneBundler();
  private final Bundle mArguments = new Bundle();

  public ZoneFragmentBuilder zone(Zone zone) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.zone", true);
    bundler1.put("zone", zone, mArguments);
    return this;
  }

  public static final void injectArguments(ZoneFragment fragment) {
    // Requires arguments set by a build method; with none, getArguments returns null and the next
    // line throws NullPointerException.
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.zone")) {
      fragment.zone = bundler1.get("zone", args);
    }
  }

  public ZoneFragment build() {
    ZoneFragment fragment = new ZoneFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ZoneFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
