/*
 * Stores the fromInfoAction flag in a Bundle for a new dialog and later reads it back into the
 * fragment's field.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.os.Bundle;

public final class ManualModeDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ManualModeDialogFragmentBuilder(boolean fromInfoAction) {
    // The same key string is read back in injectArguments, so the two must match.
    mArguments.putBoolean("fromInfoAction", fromInfoAction);
  }

  public static ManualModeDialogFragment newManualModeDialogFragment(boolean fromInfoAction) {
    return new ManualModeDialogFragmentBuilder(fromInfoAction)
    .build();
  }

  /**
   * Fails with IllegalStateException when the arguments are missing or lack the key, rather than
   * defaulting to false.
   */
  public static final void injectArguments(ManualModeDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("fromInfoAction")) {
      throw new IllegalStateException("required argument fromInfoAction is not set");
    }
    fragment.fromInfoAction = args.getBoolean("fromInfoAction");
  }

  public ManualModeDialogFragment build() {
    ManualModeDialogFragment fragment = new ManualModeDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets an instance of a subclass receive the same arguments.
   */
  public <F extends ManualModeDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
