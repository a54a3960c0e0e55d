/*
 * Packs a link error name and a network name into an argument Bundle for a new troubleshooter
 * fragment, and later copies them back into the fragment's fields. injectArguments throws
 * IllegalStateException when the fragment has no arguments or when either key is absent.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.os.Bundle;

public final class LinkDeviceTroubleshooterFragmentBuilder {
  /**
   * Both build methods hand over this same Bundle object.
   */
  private final Bundle mArguments = new Bundle();

  public LinkDeviceTroubleshooterFragmentBuilder(String linkErrorEnumName,
      String network) {
    mArguments.putString("linkErrorEnumName", linkErrorEnumName);
    mArguments.putString("network", network);
  }

  public static LinkDeviceTroubleshooterFragment newLinkDeviceTroubleshooterFragment(
      String linkErrorEnumName, String network) {
    return new LinkDeviceTroubleshooterFragmentBuilder(linkErrorEnumName, network).build();
  }

  public static final void injectArguments(final LinkDeviceTroubleshooterFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("linkErrorEnumName")) {
      throw new IllegalStateException("required argument linkErrorEnumName is not set");
    }
    // The presence check uses containsKey, so a key stored with a null value passes and leaves the
    // field null.
    fragment.linkErrorEnumName = args.getString("linkErrorEnumName");
    if (!args.containsKey("network")) {
      throw new IllegalStateException("required argument network is not set");
    }
    fragment.network = args.getString("network");
  }

  public LinkDeviceTroubleshooterFragment build() {
    LinkDeviceTroubleshooterFragment fragment = new LinkDeviceTroubleshooterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives a fragment subclass instance the same arguments and returns it as its own type.
   */
  public <F extends LinkDeviceTroubleshooterFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
