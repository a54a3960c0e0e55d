/*
 * Sets TimeBlockFragment's FragmentTransactionStarter from a Provider. injectMembers checks the
 * fragment for null before assigning. create wraps a provider for DaggerTimeBlockComponent, whose
 * inject method calls injectMembers when the fragment runs injectDependencies. The static helper
 * sets the same field with no null check.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeBlockFragment_MembersInjector implements MembersInjector<TimeBlockFragment> {
    private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

    public TimeBlockFragment_MembersInjector(
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
    }

    @Override
    public void injectMembers(TimeBlockFragment instance) {
        if (instance == null) {
            // Rejects a null fragment up front with a message that names the problem, before any
            // provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }

    public static MembersInjector<TimeBlockFragment> create(
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        return new TimeBlockFragment_MembersInjector(fragmentTransactionStarterProvider);
    }

    public static void injectFragmentTransactionStarter(TimeBlockFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }
}
