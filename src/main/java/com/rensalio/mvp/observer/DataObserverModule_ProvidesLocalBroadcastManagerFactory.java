/*
 * Dagger Factory that produces the LocalBroadcastManager. On every get call it calls
 * DataObserverModule.providesLocalBroadcastManager with the Application from its provider.
 */
package com.rensalio.mvp.observer;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataObserverModule_ProvidesLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final DataObserverModule module;
    private final Provider<Application> applicationProvider;

    public DataObserverModule_ProvidesLocalBroadcastManagerFactory(
            DataObserverModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LocalBroadcastManager get() {
        // If the module method returns null, this throws NullPointerException with this message,
        // because that method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.providesLocalBroadcastManager(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator, equivalent to the constructor, that returns the instance typed as a Factory.
     */
    public static Factory<LocalBroadcastManager> create(
            DataObserverModule module,
            Provider<Application> applicationProvider) {
        return new DataObserverModule_ProvidesLocalBroadcastManagerFactory(
                module, applicationProvider);
    }
}
