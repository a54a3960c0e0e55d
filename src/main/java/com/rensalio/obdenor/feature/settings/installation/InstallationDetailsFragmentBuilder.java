/*
 * Creates installation details fragments with an empty argument bundle; this screen takes no
 * arguments to read back.
 */
package com.rensalio.obdenor.feature.settings.installation;

import android.os.Bundle;

public final class InstallationDetailsFragmentBuilder {
  /**
   * The same bundle instance is set on every fragment built by this builder.
   */
  private final Bundle mArguments = new Bundle();

  public final InstallationDetailsFragment build() {
    InstallationDetailsFragment fragment = new InstallationDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller pass a subclass instance and get it back with the arguments attached.
   */
  public final <F extends InstallationDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Has no arguments to read into the fragment, so the body is empty.
   */
  public static final void injectArguments(InstallationDetailsFragment fragment) {
  }
}
