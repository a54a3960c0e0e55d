/*
 * Makes a SettingsZonesFragment with an empty arguments bundle. There are no arguments to set, so
 * injectArguments does nothing.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import android.os.Bundle;

public final class SettingsZonesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SettingsZonesFragmentBuilder() {
  }

  public SettingsZonesFragment build() {
    SettingsZonesFragment mFragment = new SettingsZonesFragment();
    mFragment.setArguments(mArguments);
    return mFragment;
  }

  /**
   * Gives a caller-made fragment, such as a subclass, the same bundle. Calling either build twice
   * hands the one Bundle object to both fragments.
   */
  public <F extends SettingsZonesFragment> F build(F mFragment) {
    mFragment.setArguments(mArguments);
    return mFragment;
  }

  public static final void injectArguments(final SettingsZonesFragment mFragment) {
  }
}
