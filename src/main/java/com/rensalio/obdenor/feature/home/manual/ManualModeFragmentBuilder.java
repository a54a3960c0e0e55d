package com.rensalio.obdenor.feature.home.manual;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ZoneBundler;
import com.obdenor.rensonlib.Zone;

/**
 * Creates ManualModeFragment with its required Zone argument. The zone is written through
 * ZoneBundler rather than put into the Bundle directly.
 */
public final class ManualModeFragmentBuilder {
  private static final ZoneBundler bundler = new ZoneBundler();

  private final Bundle mArguments = new Bundle();

  public ManualModeFragmentBuilder(Zone zone) {
    // Marker key that injectArguments checks to tell whether a zone was set. The zone itself is
    // stored by the bundler under "zone".
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.zone", true);
    bundler.put("zone", zone, mArguments);
  }

  /**
   * @param instance The instance of com.rensalio.obdenor.feature.home.manual.ManualModeFragment to get the arguments from
   */
  public static final void injectArguments(ManualModeFragment instance) {
    // Throws if the fragment was created without this builder or the zone marker is missing.
    Bundle mArguments = instance.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (mArguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.zone")) {
        instance.zone = bundler.get("zone", mArguments);
      } else {
        throw new IllegalStateException("required argument zone is not set");
      }
    }
  }

  /**
   * @return A new fragment with the applied arguments
   */
  public ManualModeFragment build() {
    ManualModeFragment fragment = new ManualModeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * @param fragment The fragment where the arguments should be set
   * @return The fragment with the applied arguments
   */
  public <F extends ManualModeFragment> F build(F fragment) {
    // Every fragment built from one builder shares the same arguments Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static ManualModeFragment newManualModeFragment(Zone zone) {
    return new ManualModeFragmentBuilder(zone).build();
  }
}
