/*
 * Builds the graph for the device-unlink screen. As in the devices component, two providers pull
 * the lib and UI handler from the required ObdenorConsumerLibComponent and feed the presenter's
 * members injector and factory. In addition, a NavigationModule supplies a
 * FragmentTransactionStarter that is injected into DevicesUnlinkFragment. The Builder must receive
 * the parent component, while the navigation module is optional and falls back to a new instance.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesFragmentTransactionStarterFactory;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDevicesUnlinkComponent implements DevicesUnlinkComponent {

    private Provider<UIHandler> uiHandlerProvider;
    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
    private MembersInjector<DevicesUnlinkPresenter> devicesUnlinkPresenterMembersInjector;
    private Provider<DevicesUnlinkPresenter> devicesUnlinkPresenterProvider;
    /**
     * Created from builder.navigationModule, which build() makes sure is non-null before the
     * constructor runs.
     */
    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;
    private MembersInjector<DevicesUnlinkFragment> devicesUnlinkFragmentMembersInjector;

    private DaggerDevicesUnlinkComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Calls the parent component on each get() and stores nothing; a null return throws
        // NullPointerException with the message below.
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

        // Placed after both providers so create receives assigned references; swapping the order
        // would hand it nulls.
        this.devicesUnlinkPresenterMembersInjector =
                DevicesUnlinkPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

        // presenter() delegates to this factory on every call.
        this.devicesUnlinkPresenterProvider =
                DevicesUnlinkPresenter_Factory.create(devicesUnlinkPresenterMembersInjector);

        // Reads builder.navigationModule, so it relies on build() having filled in the default
        // module first.
        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
                        builder.navigationModule);

        this.devicesUnlinkFragmentMembersInjector =
                DevicesUnlinkFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public DevicesUnlinkPresenter presenter() {
        return devicesUnlinkPresenterProvider.get();
    }

    @Override
    public void inject(DevicesUnlinkFragment fragment) {
        // Sets the fragment's FragmentTransactionStarter through the injector built from the
        // navigation module.
        devicesUnlinkFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        public DevicesUnlinkComponent build() {
            // An unset module is replaced by a default one, so callers only set it to supply their
            // own.
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            // The parent component has no default, so a missing one throws IllegalStateException
            // naming the type.
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDevicesUnlinkComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // Null is rejected at once with NullPointerException rather than silently falling back
            // to the default module.
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        public Builder obdenorConsumerLibComponent(
                ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
            this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
            return this;
        }
    }
}
