/*
 * Fills AccountFragment.fragmentTransactionStarter from a Provider. injectMembers rejects a null
 * fragment, then calls get() once per injection. The static helper writes the same field but does
 * not check for null.
 */
package com.rensalio.obdenor.feature.account.global;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public AccountFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new AccountFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether two fragments share one starter depends only on
    // how the provider behaves.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Sets only this field, without injectMembers' null guard. A null instance fails on the field
   * write instead of with the explicit message.
   */
  public static void injectFragmentTransactionStarter(
      AccountFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
