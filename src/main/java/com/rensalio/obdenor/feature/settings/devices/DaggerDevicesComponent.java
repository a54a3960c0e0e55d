/*
 * Builds the object graph for the devices screen. initialize creates two providers that read from
 * the parent component, feeds them into a members injector, and that injector into the presenter
 * factory. presenter() asks that factory for a DevicesPresenter, while inject(DevicesFragment)
 * sets nothing on the fragment.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the devices screen. It takes the lib and UI handler from a
 * ObdenorConsumerLibComponent that must be supplied to the Builder.
 */
public final class DaggerDevicesComponent implements DevicesComponent {

    /**
     * All four are assigned once, in dependency order, inside initialize and never reassigned.
     */
    private Provider<UIHandler> uiHandlerProvider;
    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
    private MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;
    private Provider<DevicesPresenter> devicesPresenterProvider;

    private DaggerDevicesComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Asks the parent component on every get() and keeps no value itself; a null result throws
        // NullPointerException with the message below instead of reaching the presenter.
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

        // Must follow both provider assignments, because create captures the provider references
        // as they are at this moment; built earlier it would hold nulls.
        this.devicesPresenterMembersInjector =
                DevicesPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

        // DevicesPresenter_Factory builds a new presenter on each get(), so each presenter() call
        // returns a new DevicesPresenter with freshly injected fields.
        this.devicesPresenterProvider =
                DevicesPresenter_Factory.create(devicesPresenterMembersInjector);
    }

    @Override
    public DevicesPresenter presenter() {
        return devicesPresenterProvider.get();
    }

    @Override
    public void inject(DevicesFragment fragment) {
        // DevicesFragment has no members to inject in this graph, so this call does nothing; it
        // only fulfils the component interface.
        MembersInjectors.<DevicesFragment>noOp().injectMembers(fragment);
    }

    public static final class Builder {
        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        public DevicesComponent build() {
            // Fails fast with IllegalStateException naming the missing type, because the providers
            // built in initialize would otherwise dereference null on their first get().
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDevicesComponent(this);
        }

        public Builder obdenorConsumerLibComponent(
                ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
            // Null is rejected here with NullPointerException, so build() only sees null when this
            // setter was never called.
            this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
            return this;
        }
    }
}
