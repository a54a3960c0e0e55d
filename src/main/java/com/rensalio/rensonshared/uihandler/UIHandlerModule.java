/*
 * Supplies one main-thread UIHandler per Dagger component through a @Singleton provider.
 */
package com.rensalio.rensonshared.uihandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UIHandlerModule {

    @Provides
    @Singleton
    UIHandler providesUiHandler() {
        return new UIHandler();
    }
}
