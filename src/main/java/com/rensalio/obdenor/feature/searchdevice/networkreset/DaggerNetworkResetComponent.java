/*
 * Builds the dependency graph for the network reset screen from two sources: a required
 * ObdenorConsumerLibComponent and a NavigationModule, which is created on demand if none is given.
 * The graph supplies the presenter's library and UI handler, and the fragment's
 * FragmentTransactionStarter. Builder.build() validates the inputs and then calls initialize().
 * initialize() wires the providers in dependency order, so presenter() and inject() can be used as
 * soon as the constructor returns.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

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

/**
 * Wires the network reset presenter and fragment from a ObdenorConsumerLibComponent and a
 * NavigationModule. Each instance builds its own provider graph in initialize().
 */
public final class DaggerNetworkResetComponent implements NetworkResetComponent {
    /**
     * Reads the library from the parent component on every get(); nothing is stored here.
     */
    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private Provider<UIHandler> uiHandlerProvider;

    private MembersInjector<NetworkResetPresenter> networkResetPresenterMembersInjector;

    private Provider<NetworkResetPresenter> networkResetPresenterProvider;

    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

    private MembersInjector<NetworkResetFragment> networkResetFragmentMembersInjector;

    private DaggerNetworkResetComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the presenter's injector takes both parent-backed providers, and the
     * presenter provider takes that injector, so each must be assigned before the next line uses
     * it. The anonymous factories copy the parent component into their own field, so they do not
     * depend on the builder once it is built.
     */
    private void initialize(final Builder builder) {
        this.obdenorConsumerLibProvider = new Factory<ObdenorConsumerLib>() {
            private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

            @Override
            public ObdenorConsumerLib get() {
                // If the parent component returns null, checkNotNull throws a NullPointerException
                // with this message, so a null never reaches the presenter.
                ObdenorConsumerLib provided =
                        Preconditions.checkNotNull(
                                obdenorConsumerLibComponent.obdenorConsumerLib(),
                                "Cannot return null from a non-@Nullable component method");
                return provided;
            }
        };
        this.uiHandlerProvider = new Factory<UIHandler>() {
            private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

            @Override
            public UIHandler get() {
                UIHandler provided =
                        Preconditions.checkNotNull(
                                obdenorConsumerLibComponent.uiHandler(),
                                "Cannot return null from a non-@Nullable component method");
                return provided;
            }
        };
        // The presenter gets the library and the UI handler through member injection, and the
        // factory below applies it to each instance it produces.
        this.networkResetPresenterMembersInjector =
                NetworkResetPresenter_MembersInjector.create(
                        obdenorConsumerLibProvider, uiHandlerProvider);
        this.networkResetPresenterProvider =
                NetworkResetPresenter_Factory.create(networkResetPresenterMembersInjector);
        // The FragmentTransactionStarter comes from the builder's NavigationModule, which build()
        // has already defaulted.
        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
                        builder.navigationModule);
        this.networkResetFragmentMembersInjector =
                NetworkResetFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public NetworkResetPresenter presenter() {
        // Whatever NetworkResetPresenter_Factory.get() returns is handed back unchanged; this
        // component caches nothing itself.
        return networkResetPresenterProvider.get();
    }

    @Override
    public void inject(NetworkResetFragment networkResetFragment) {
        // Only fragmentTransactionStarter is set here; the presenter is obtained separately
        // through presenter().
        networkResetFragmentMembersInjector.injectMembers(networkResetFragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        /**
         * A missing NavigationModule is replaced with a new default one, but a missing parent
         * component throws an IllegalStateException that names the class, because the library and
         * UI handler have no other source.
         */
        public NetworkResetComponent build() {
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerNetworkResetComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // Passing null throws at once, so build() never sees an explicitly nulled module.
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
