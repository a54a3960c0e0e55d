package com.rensalio.obdenor.feature.searchdevice.nodevices;

import android.os.Bundle;

/**
 * This fragment takes no arguments, so the bundle stays empty and injectArguments has nothing to
 * read.
 */
public final class NoDevicesFragmentBuilder {
  private final Bundle mArguments;

  public static final void injectArguments(NoDevicesFragment fragment) {
  }

  public NoDevicesFragmentBuilder() {
    mArguments = new Bundle();

  }

  /**
   * @return built NoDevicesFragment
   */
  public NoDevicesFragment build() {
    // The fragment still gets a bundle, so getArguments() is non-null.
    NoDevicesFragment fragment = new NoDevicesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the collected arguments on the given fragment.
   *
   * @param fragment fragment instance to set the arguments on
   */
  public <F extends NoDevicesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
