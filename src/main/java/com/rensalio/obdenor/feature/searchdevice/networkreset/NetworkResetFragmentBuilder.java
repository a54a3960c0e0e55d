/*
 * Packs the required deviceNetworkName into a fragment argument Bundle, and later copies it back
 * into the fragment's field. injectArguments throws when the fragment has no arguments or lacks
 * the key. A null name stored through the constructor still passes the containsKey check and comes
 * back as null.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import android.os.Bundle;

/**
 * @see com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragment
 */
public final class NetworkResetFragmentBuilder {
  /**
   * Every call to either build method passes this same Bundle instance, so all fragments built
   * from one builder share it.
   */
  private final Bundle mArguments = new Bundle();

  public NetworkResetFragmentBuilder(String deviceNetworkName) {
    mArguments.putString("deviceNetworkName", deviceNetworkName);
  }

  /** Inject the supplied {@code arguments} into the {@code target} fragment. */
  public static final void injectArguments(NetworkResetFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("deviceNetworkName")) {
      throw new IllegalStateException("required argument deviceNetworkName is not set");
    }
    target.deviceNetworkName = args.getString("deviceNetworkName");
  }

  public static NetworkResetFragment newNetworkResetFragment(String deviceNetworkName) {
    return new NetworkResetFragmentBuilder(deviceNetworkName)
        .build();
  }

  public NetworkResetFragment build() {
    NetworkResetFragment fragment = new NetworkResetFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments as build().
   */
  public <F extends NetworkResetFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
