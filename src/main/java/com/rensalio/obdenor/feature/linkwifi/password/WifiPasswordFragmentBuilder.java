/*
 * Creates WifiPasswordFragment instances that carry a required HomeNetwork under the "wifi" key of
 * their argument Bundle. injectArguments reads that entry back into the fragment's wifi field and
 * checks that it is there. Each builder holds one Bundle, so fragments built from the same builder
 * share it.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.rensalio.rensonshared.model.network.HomeNetwork;

public final class WifiPasswordFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WifiPasswordFragmentBuilder(@NonNull HomeNetwork wifi) {
    // This key must match the one read back in injectArguments.
    mArguments.putParcelable("wifi", wifi);
  }

  public static final void injectArguments(@NonNull WifiPasswordFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fragments created without this builder have no arguments and fail here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Also rejects a Bundle that exists but has no "wifi" entry; an entry explicitly set to null
    // still passes this check.
    if (!args.containsKey("wifi")) {
      throw new IllegalStateException("required argument wifi is not set");
    }
    fragment.wifi = (HomeNetwork) args.getParcelable("wifi");
  }

  /**
   * Shortcut for a one-off fragment.
   */
  public static WifiPasswordFragment newWifiPasswordFragment(@NonNull HomeNetwork wifi) {
      return new WifiPasswordFragmentBuilder(wifi)
               .build();
  }

  public WifiPasswordFragment build() {
    WifiPasswordFragment fragment = new WifiPasswordFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to a fragment the caller has already created, for example a subclass.
   */
  public <F extends WifiPasswordFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
