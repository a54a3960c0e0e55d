/*
 * Stores the debug log lines in fragment arguments under the key "logs" and reads them back into
 * DebugFragment.logs.
 */
package com.rensalio.obdenor.feature.support.debug;

import android.os.Bundle;

import java.util.ArrayList;

public final class DebugFragmentBuilder {

  private final Bundle mArguments;

  public DebugFragmentBuilder(ArrayList<String> logs) {
    mArguments = new Bundle();
    mArguments.putStringArrayList("logs", logs);
  }

  public static DebugFragment newDebugFragment(ArrayList<String> logs) {
    return new DebugFragmentBuilder(logs).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the logs key. A key
   * that is present with a null list still assigns null.
   */
  public final static void injectArguments(DebugFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("logs")) {
      throw new IllegalStateException("required argument logs is not set");
    }
    target.logs = args.getStringArrayList("logs");
  }

  public DebugFragment build() {
    DebugFragment fragment = new DebugFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Puts this builder's own Bundle on a given DebugFragment subclass instance instead of creating
   * a new fragment.
   */
  public <F extends DebugFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
