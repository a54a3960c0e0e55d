/*
 * Holds the two troubleshooter arguments in a Bundle. build attaches that bundle to a new or given
 * fragment, and injectArguments later copies the values back into the fragment's fields. The keys
 * must match the @Arg keys declared on the fragment.
 */
package com.rensalio.obdenor.feature.searchdevice;

import android.os.Bundle;

public final class SearchDeviceTroubleshooterFragmentBuilder {
  /**
   * One bundle per builder, shared by every fragment that this builder instance builds.
   */
  private final Bundle mArguments = new Bundle();

  public SearchDeviceTroubleshooterFragmentBuilder(int[] layoutResources, int reasonPosition) {
    mArguments.putIntArray("layoutResources", layoutResources);
    mArguments.putInt("reasonPosition", reasonPosition);
  }

  public static SearchDeviceTroubleshooterFragment newSearchDeviceTroubleshooterFragment(int[] layoutResources, int reasonPosition) {
    return new SearchDeviceTroubleshooterFragmentBuilder(layoutResources, reasonPosition).build();
  }

  public static final void injectArguments(SearchDeviceTroubleshooterFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws IllegalStateException when no bundle is set or either key is missing, so both
    // arguments are required.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("layoutResources")) {
      throw new IllegalStateException("required argument layoutResources is not set");
    }
    fragment.layoutResources = args.getIntArray("layoutResources");

    if (!args.containsKey("reasonPosition")) {
      throw new IllegalStateException("required argument reasonPosition is not set");
    }
    fragment.reasonPosition = args.getInt("reasonPosition");
  }

  public SearchDeviceTroubleshooterFragment build() {
    SearchDeviceTroubleshooterFragment fragment = new SearchDeviceTroubleshooterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a caller-created instance, which may be a subclass, and returns
   * it with its own type.
   */
  public <F extends SearchDeviceTroubleshooterFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
