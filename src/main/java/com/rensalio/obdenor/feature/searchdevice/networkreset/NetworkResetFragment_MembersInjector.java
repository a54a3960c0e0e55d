/*
 * Sets the fragment's FragmentTransactionStarter from a provider. The provider is read on each
 * injection, so each call gets whatever the provider returns at that moment.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkResetFragment_MembersInjector implements MembersInjector<NetworkResetFragment> {
    private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

    public NetworkResetFragment_MembersInjector(
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
    }

    public static MembersInjector<NetworkResetFragment> create(
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        return new NetworkResetFragment_MembersInjector(fragmentTransactionStarterProvider);
    }

    @Override
    public void injectMembers(NetworkResetFragment instance) {
        // A null fragment fails at once with an explicit message, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }

    /**
     * Unlike injectMembers, this does not check instance for null, so a null instance fails on the
     * field write.
     */
    public static void injectFragmentTransactionStarter(
            NetworkResetFragment instance,
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }
}
