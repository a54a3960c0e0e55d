/*
 * Puts an Account into a Bundle under the key "account" and attaches that Bundle as the fragment's
 * arguments. injectArguments reads it back into the fragment's account field, so the key string
 * must match in both places. Every build call on one builder passes that builder's single
 * mArguments object.
 */
package com.rensalio.obdenor.feature.account.email;

import android.os.Bundle;

import com.rensalio.rensonshared.model.account.Account;

public final class AccountEmailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AccountEmailFragmentBuilder(Account account) {
    mArguments.putParcelable("account", account);
  }

  public AccountEmailFragment build() {
    AccountEmailFragment fragment = new AccountEmailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static AccountEmailFragment newAccountEmailFragment(Account account) {
    return new AccountEmailFragmentBuilder(account).build();
  }

  /**
   * Lets an instance of a subclass receive the same arguments as build() gives a plain
   * AccountEmailFragment.
   */
  public <F extends AccountEmailFragment> F build(F fragmentInstance) {
    fragmentInstance.setArguments(mArguments);
    return fragmentInstance;
  }

  public static final void injectArguments(AccountEmailFragment target) {
    Bundle args = target.getArguments();
    // Throws IllegalStateException when the fragment has no arguments, which happens if it was not
    // set up through this builder, or when the Bundle has no account entry.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("account")) {
      throw new IllegalStateException("required argument account is not set");
    }
    target.account = args.getParcelable("account");
  }
}
