/*
 * Dagger module that supplies the LocalBroadcastManager obtained from the Application, which
 * LocalDataObserver registers with.
 */
package com.rensalio.mvp.observer;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DataObserverModule {
    @Provides
    LocalBroadcastManager providesLocalBroadcastManager(final Application application) {
        return LocalBroadcastManager.getInstance(application);
    }
}
