package com.rensalio.obdenor.feature.settings.devices;

import android.os.Bundle;

/**
 * Takes no arguments. Every fragment built by one builder gets that builder's same Bundle
 * instance.
 */
public final class DevicesUnlinkFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Creates new builder object.
   */
  public DevicesUnlinkFragmentBuilder() {
  }

  /**
   * Creates new fragment instance and sets up all arguments as fragment arguments. Consequent calls
   * of this method on one builder instance will create new fragment instance every time.
   */
  public DevicesUnlinkFragment build() {
    DevicesUnlinkFragment fragment = new DevicesUnlinkFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets up all builder arguments to provided fragment as fragment arguments.
   */
  public <F extends DevicesUnlinkFragment> F build(F fragment) {
    // Replaces whatever arguments the given fragment already had.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects arguments from fragment arguments to corresponding fragment fields.
   */
  public static final void injectArguments(DevicesUnlinkFragment fragment) {
  }
}
