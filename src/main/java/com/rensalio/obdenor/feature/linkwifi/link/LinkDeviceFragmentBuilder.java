/*
 * Creates LinkDeviceFragment instances with deviceNetworkName and homeNetwork stored in their
 * arguments, and copies those values back into the fragment's fields. The keys the constructor
 * writes must match the keys injectArguments checks.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.os.Bundle;

import com.rensalio.rensonshared.model.network.HomeNetwork;

public final class LinkDeviceFragmentBuilder {
  /**
   * The same Bundle object is handed to every fragment built from one builder instance.
   */
  private final Bundle mArguments = new Bundle();

  public LinkDeviceFragmentBuilder(String deviceNetworkName, HomeNetwork homeNetwork) {
    mArguments.putString("deviceNetworkName", deviceNetworkName);
    mArguments.putParcelable("homeNetwork", homeNetwork);
  }

  public static LinkDeviceFragment newLinkDeviceFragment(String deviceNetworkName,
      HomeNetwork homeNetwork) {
    return new LinkDeviceFragmentBuilder(deviceNetworkName, homeNetwork).build();
  }

  public static final void injectArguments(LinkDeviceFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws IllegalStateException when there are no arguments or either key is missing; a key
    // that is present with a null value passes the check and its field is set to null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("homeNetwork")) {
      throw new IllegalStateException("required argument homeNetwork is not set");
    }
    fragment.homeNetwork = (HomeNetwork) args.getParcelable("homeNetwork");
    if (!args.containsKey("deviceNetworkName")) {
      throw new IllegalStateException("required argument deviceNetworkName is not set");
    }
    fragment.deviceNetworkName = args.getString("deviceNetworkName");
  }

  public LinkDeviceFragment build() {
    LinkDeviceFragment fragment = new LinkDeviceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the arguments on a fragment the caller supplies, such as a subclass, instead of creating
   * a plain LinkDeviceFragment.
   */
  public <F extends LinkDeviceFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
