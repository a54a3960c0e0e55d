/*
 * Creates VentilationSetupFragment instances with an arguments Bundle for the FragmentArgs
 * library. The fragment declares no arguments, so the Bundle stays empty and injectArguments has
 * nothing to read.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.os.Bundle;

@SuppressWarnings("ALL")
public final class VentilationSetupFragmentBuilder {
  private final Bundle mArguments;

  public VentilationSetupFragmentBuilder() {
    mArguments = new Bundle();
  }

  public VentilationSetupFragment build() {
    VentilationSetupFragment fragment = new VentilationSetupFragment();
    // Every build call on one builder attaches the same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends VentilationSetupFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(VentilationSetupFragment fragment) {
  }
}
