/*
 * Creates SettingsFragment instances with an empty arguments Bundle; injectArguments does nothing,
 * since no arguments are read.
 */
package com.rensalio.obdenor.feature.settings.global;

import android.os.Bundle;

public final class SettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public final static void injectArguments(SettingsFragment f) {
  }

  public SettingsFragment build() {
    SettingsFragment fragment = new SettingsFragment();
    // Both build methods hand out this same Bundle object, so fragments built by one builder share
    // it.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends SettingsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
