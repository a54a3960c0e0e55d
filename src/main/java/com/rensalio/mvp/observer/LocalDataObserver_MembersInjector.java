/*
 * Dagger MembersInjector that sets LocalDataObserver.localBroadcastManager from its provider; the
 * DataObserverModule factory is one such provider.
 */
package com.rensalio.mvp.observer;

import android.support.v4.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalDataObserver_MembersInjector<T>
        implements MembersInjector<LocalDataObserver<T>> {
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    public LocalDataObserver_MembersInjector(
            Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    }

    /**
     * Static creator. The type parameter T only fixes the injector's generic type and does not
     * change what is injected.
     */
    public static <T> MembersInjector<LocalDataObserver<T>> create(
            Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        return new LocalDataObserver_MembersInjector<T>(localBroadcastManagerProvider);
    }

    @Override
    public void injectMembers(LocalDataObserver<T> instance) {
        // A null instance is rejected with NullPointerException before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localBroadcastManager = localBroadcastManagerProvider.get();
    }

    /**
     * Sets only this field from a fresh provider get(), with no null check on instance.
     */
    public static <T> void injectLocalBroadcastManager(
            LocalDataObserver<T> instance,
            Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        instance.localBroadcastManager = localBroadcastManagerProvider.get();
    }
}
