/*
 * Dagger MembersInjector that sets GlobalDataObserver.application from an Application provider.
 */
package com.rensalio.mvp.observer;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalDataObserver_MembersInjector<T>
        implements MembersInjector<GlobalDataObserver<T>> {
    private final Provider<Application> applicationProvider;

    public GlobalDataObserver_MembersInjector(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static <T> MembersInjector<GlobalDataObserver<T>> create(
            Provider<Application> applicationProvider) {
        return new GlobalDataObserver_MembersInjector<T>(applicationProvider);
    }

    @Override
    public void injectMembers(GlobalDataObserver<T> instance) {
        // A null instance is rejected with NullPointerException before the field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
    }

    /**
     * Sets only this field on the given instance. Unlike injectMembers it has no null check, so a
     * null instance fails at the field write.
     */
    public static <T> void injectApplication(
            GlobalDataObserver<T> instance, Provider<Application> applicationProvider) {
        instance.application = applicationProvider.get();
    }
}
