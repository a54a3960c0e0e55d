/*
 * Fills ProfileFragment.fragmentTransactionStarter from a provider. DaggerProfileComponent creates
 * this injector and calls injectMembers from inject(ProfileFragment).
 */
package com.rensalio.obdenor.feature.account.profile;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public ProfileFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new ProfileFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so a fragment injected twice gets whatever the
    // provider returns on the second call.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Does the same assignment without the explicit null check, so a null instance fails on the
   * assignment with a plain NullPointerException.
   */
  public static void injectFragmentTransactionStarter(ProfileFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
