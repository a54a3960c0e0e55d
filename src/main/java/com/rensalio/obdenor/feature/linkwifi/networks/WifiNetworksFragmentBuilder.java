/*
 * Creates WifiNetworksFragment instances carrying an arguments bundle. The bundle stays empty
 * because the builder has no setters.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.os.Bundle;

public final class WifiNetworksFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WifiNetworksFragment build() {
    WifiNetworksFragment fragment = new WifiNetworksFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a caller-supplied fragment subclass instead of creating a new
   * one.
   */
  public <F extends WifiNetworksFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }

  /**
   * With no arguments declared, there is nothing to read back into the fragment.
   */
  public static final void injectArguments(WifiNetworksFragment f) {
  }
}
