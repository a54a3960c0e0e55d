/*
 * Packs a CloudDevice into a fragment argument Bundle and later unpacks it into
 * NetworkConfigurationFragment.linkedDevice. A boolean marker key written alongside the device is
 * what injectArguments checks to decide whether the argument was supplied.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.os.Bundle;

public final class NetworkConfigurationFragmentBuilder {
  private static final com.rensalio.obdenor.model.bundler.CloudDeviceBundler linkedDeviceBundler = new com.rensalio.obdenor.model.bundler.CloudDeviceBundler();

  private final Bundle mArguments = new Bundle();

  public NetworkConfigurationFragmentBuilder(com.obdenor.rensonlib.CloudDevice linkedDevice) {
    // The marker is written whatever linkedDevice holds, so the later check depends only on this
    // constructor having run.
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.linkedDevice", true);
    linkedDeviceBundler.put("linkedDevice", linkedDevice, mArguments);
  }

  public static com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment newNetworkConfigurationFragment(com.obdenor.rensonlib.CloudDevice linkedDevice) {
    return new NetworkConfigurationFragmentBuilder(linkedDevice).build();
  }

  /**
   * Injects the arguments of this Fragments Arguments Bundle into the fields of the passed Fragment.
   *
   * @param fragment The fragment whose arguments shall be injected
   */
  public static final void injectArguments(com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments and a missing marker both fail with IllegalStateException before any field
    // is set.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.linkedDevice")) {
      throw new IllegalStateException("required argument linkedDevice is not set");
    }
    fragment.linkedDevice = linkedDeviceBundler.get("linkedDevice", args);
  }

  public NetworkConfigurationFragment build() {
    NetworkConfigurationFragment fragment = new NetworkConfigurationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches this builder's single Bundle instance to a fragment the caller supplies, such as a
   * subclass; build() does the same for a new plain fragment.
   */
  public <F extends NetworkConfigurationFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
