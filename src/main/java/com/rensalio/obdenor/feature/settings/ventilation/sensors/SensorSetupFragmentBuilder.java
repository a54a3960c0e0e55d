/*
 * Builds SensorSetupFragment instances with this builder's Bundle as arguments; no argument is put
 * in it, so injectArguments has nothing to read.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.os.Bundle;

@SuppressWarnings("ALL")
public final class SensorSetupFragmentBuilder {
  private final Bundle mArguments;

  public SensorSetupFragmentBuilder() {
    mArguments = new Bundle();
  }

  public SensorSetupFragment build() {
    SensorSetupFragment fragment = new SensorSetupFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Same as build, for a fragment the caller made, such as a subclass.
   */
  public <F extends SensorSetupFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(SensorSetupFragment fragment) {
  }
}
