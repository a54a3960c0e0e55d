/*
 * Stores a required email in a fragment's argument Bundle under the key "email" and later copies
 * it into ResetPasswordFragment.email. Fragments are created with the constructor plus build(), or
 * with the static newResetPasswordFragment shortcut. injectArguments is the reading side and
 * throws IllegalStateException if the arguments or the key are absent.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import android.os.Bundle;

public final class ResetPasswordFragmentBuilder {
  /**
   * The same Bundle instance is set on every fragment this builder instance produces.
   */
  private final Bundle mArguments = new Bundle();

  public ResetPasswordFragmentBuilder(String email) {
    mArguments.putString("email", email);
  }

  public static final void injectArguments(ResetPasswordFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the key's presence is checked, so an email stored as null passes and leaves email null.
    if(!args.containsKey("email")) {
      throw new IllegalStateException("required argument email is not set");
    }
    fragment.email = args.getString("email");
  }

  public static ResetPasswordFragment newResetPasswordFragment(String email) {
    return new ResetPasswordFragmentBuilder(email)
    .build();
  }

  public ResetPasswordFragment build() {
    ResetPasswordFragment fragment = new ResetPasswordFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ResetPasswordFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
