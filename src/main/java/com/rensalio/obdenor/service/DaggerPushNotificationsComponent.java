/*
 * Wires PushNotificationsService by passing its two fields to the service's members injector,
 * taking both values from the ObdenorConsumerLibComponent given to the Builder. initialize builds
 * two providers that forward to that component and feeds them to the injector, and inject then
 * runs the injector on a service instance. The Builder must receive the component before build,
 * which otherwise throws IllegalStateException.
 */
package com.rensalio.obdenor.service;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the push service's dependencies from a ObdenorConsumerLibComponent supplied through the
 * Builder.
 */
public final class DaggerPushNotificationsComponent implements PushNotificationsComponent {

    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
    private Provider<UIHandler> uiHandlerProvider;
    private MembersInjector<PushNotificationsService> pushNotificationsServiceMembersInjector;

    private DaggerPushNotificationsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() calls the component method again, so nothing is cached here, and a null
        // result throws NullPointerException with the message below instead of being injected.
        this.obdenorConsumerLibProvider =
            new Factory<ObdenorConsumerLib>() {
                private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
                    builder.obdenorConsumerLibComponent;

                @Override
                public ObdenorConsumerLib get() {
                    return Preconditions.checkNotNull(
                            obdenorConsumerLibComponent.obdenorConsumerLib(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.uiHandlerProvider =
            new Factory<UIHandler>() {
                private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
                    builder.obdenorConsumerLibComponent;

                @Override
                public UIHandler get() {
                    return Preconditions.checkNotNull(
                            obdenorConsumerLibComponent.uiHandler(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // Created last because it takes both providers above.
        this.pushNotificationsServiceMembersInjector =
            PushNotificationsService_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);
    }

    @Override
    public void inject(PushNotificationsService service) {
        // Both providers are queried at this point, so a null from the component surfaces here as
        // NullPointerException.
        pushNotificationsServiceMembersInjector.injectMembers(service);
    }

    public static final class Builder {
        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        public PushNotificationsComponent build() {
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPushNotificationsComponent(this);
        }

        public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
            // Null is rejected at this call, so the IllegalStateException in build covers only a
            // component that was never supplied.
            this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
            return this;
        }
    }
}
