/*
 * Fills the two protected navigation fields of a ToolbarActivity from providers. injectMembers
 * sets both fields at once, and the static helpers set one field each. Every call asks the
 * provider again, so what gets assigned depends on that provider's own behaviour.
 */
package com.rensalio.obdenor.toolbar;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
    private final Provider<ActivityIntentStarter> activityIntentStarterProvider;
    private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

    public ToolbarActivity_MembersInjector(
            Provider<ActivityIntentStarter> activityIntentStarterProvider,
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        this.activityIntentStarterProvider = activityIntentStarterProvider;
        this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
    }

    public static MembersInjector<ToolbarActivity> create(
            Provider<ActivityIntentStarter> activityIntentStarterProvider,
            Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        return new ToolbarActivity_MembersInjector(
                activityIntentStarterProvider, fragmentTransactionStarterProvider);
    }

    @Override
    public void injectMembers(ToolbarActivity instance) {
        // A null activity fails at once with a clear message, before any field write is tried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityIntentStarter = activityIntentStarterProvider.get();
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }

    /**
     * These static helpers set a single field without needing an injector instance; unlike
     * injectMembers, they do no null check on the activity.
     */
    public static void injectActivityIntentStarter(
        ToolbarActivity instance, Provider<ActivityIntentStarter> activityIntentStarterProvider) {
        instance.activityIntentStarter = activityIntentStarterProvider.get();
    }

    public static void injectFragmentTransactionStarter(
        ToolbarActivity instance,
        Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }
}
