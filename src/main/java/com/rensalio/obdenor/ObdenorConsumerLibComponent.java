package com.rensalio.obdenor;

import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.rensonshared.rensonlib.ObdenorLibsModule;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.uihandler.UIHandlerModule;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton component built on ApplicationComponent. It holds the one consumer library and
 * UIHandler that every @PerFeature component depending on it shares, and fills
 * ConsumerApplication's injected fields.
 */
@Singleton
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ObdenorLibsModule.class, NavigationModule.class, UIHandlerModule.class}
)
public interface ObdenorConsumerLibComponent {

    ObdenorConsumerLib obdenorConsumerLib();

    UIHandler uiHandler();

    void inject(ConsumerApplication application);
}
