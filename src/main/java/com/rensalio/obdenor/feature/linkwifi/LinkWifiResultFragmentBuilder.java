/*
 * Creates LinkWifiResultFragment instances carrying an arguments bundle that is always empty,
 * since the fragment takes no arguments.
 */
package com.rensalio.obdenor.feature.linkwifi;

import android.os.Bundle;

public final class LinkWifiResultFragmentBuilder {
  /**
   * One bundle per builder; every fragment built from the same builder is handed this same
   * instance.
   */
  private final Bundle mArguments = new Bundle();

  public LinkWifiResultFragment build() {
    LinkWifiResultFragment fragment = new LinkWifiResultFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends LinkWifiResultFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Nothing to read back, because no arguments are ever stored.
   */
  public static final void injectArguments(LinkWifiResultFragment fragment) {
  }
}
