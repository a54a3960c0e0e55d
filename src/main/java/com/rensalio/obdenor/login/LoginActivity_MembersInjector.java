/*
 * Fills the two navigation fields of a LoginActivity from Dagger providers. The providers are
 * captured once at construction; injectMembers calls get() on each and writes the results straight
 * into the activity's fields, so those fields must be non-private and assignable from this
 * package. The static inject methods do the same assignment one field at a time, without the null
 * check.
 */
package com.rensalio.obdenor.login;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The field types say which starters the activity receives: one for starting activities by intent
 * and one for fragment transactions.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<ActivityIntentStarter> activityIntentStarterProvider;
    private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

    public LoginActivity_MembersInjector(Provider<ActivityIntentStarter> activityIntentStarterProvider, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        this.activityIntentStarterProvider = activityIntentStarterProvider;
        this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null instance is rejected with NullPointerException before either provider is called,
        // so no provider runs for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.activityIntentStarter = this.activityIntentStarterProvider.get();
            instance.fragmentTransactionStarter = this.fragmentTransactionStarterProvider.get();
        }
    }

    /**
     * Static factory equal to the constructor; it keeps the same two providers for every later
     * injection.
     */
    public static MembersInjector<LoginActivity> create(Provider<ActivityIntentStarter> activityIntentStarterProvider, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        return new LoginActivity_MembersInjector(activityIntentStarterProvider, fragmentTransactionStarterProvider);
    }

    /**
     * Unlike injectMembers, this does not check instance for null, so a null instance fails on the
     * field write.
     */
    public static void injectActivityIntentStarter(LoginActivity instance, Provider<ActivityIntentStarter> activityIntentStarterProvider) {
        instance.activityIntentStarter = activityIntentStarterProvider.get();
    }

    public static void injectFragmentTransactionStarter(LoginActivity instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
        instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
    }
}
