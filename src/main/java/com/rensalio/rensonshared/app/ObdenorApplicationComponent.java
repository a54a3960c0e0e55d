package com.rensalio.rensonshared.app;

import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.uihandler.UIHandlerModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton component built on ApplicationComponent. It exposes the shared UIHandler and fills
 * ObdenorApplication's injected field.
 */
@Component(dependencies = ApplicationComponent.class, modules = {UIHandlerModule.class})
@Singleton
interface ObdenorApplicationComponent {

    UIHandler uiHandler();

    void inject(ObdenorApplication application);
}
