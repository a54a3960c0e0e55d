/*
 * Builds WifiNetworksTroubleshooterFragment instances with an argument Bundle that stays empty,
 * because the fragment takes no arguments.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.os.Bundle;

public final class WifiNetworksTroubleshooterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WifiNetworksTroubleshooterFragmentBuilder() {
  }

  /**
   * Does nothing because the fragment declares no arguments to read back.
   */
  public static final void injectArguments(WifiNetworksTroubleshooterFragment fragment) {
  }

  public WifiNetworksTroubleshooterFragment build() {
    WifiNetworksTroubleshooterFragment fragment = new WifiNetworksTroubleshooterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same Bundle to a fragment the caller has already created, for example a subclass.
   */
  public <F extends WifiNetworksTroubleshooterFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
