/*
 * Wires the zone feature's objects from a Builder that needs an ObdenorConsumerLibComponent and
 * may take a NavigationModule. initialize builds all providers once, at construction: the consumer
 * library provider feeds ZonePresenter's members injector, which in turn feeds the presenter
 * factory behind presenter(). The navigation module supplies the FragmentTransactionStarter
 * provider used by inject(ZoneFragment). The component only exists through Builder.build(), which
 * enforces the required dependency first.
 */
package com.rensalio.obdenor.feature.home.zone;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesFragmentTransactionStarterFactory;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerZoneComponent implements ZoneComponent {

    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private MembersInjector<ZonePresenter> zonePresenterMembersInjector;

    private Provider<ZonePresenter> zonePresenterProvider;

    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

    private MembersInjector<ZoneFragment> zoneFragmentMembersInjector;

    private DaggerZoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() asks the dependency component again and throws NullPointerException if it
        // returns null.
        this.obdenorConsumerLibProvider = new Factory<ObdenorConsumerLib>() {
            private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

            @Override
            public ObdenorConsumerLib get() {
                return Preconditions.checkNotNull(
                        obdenorConsumerLibComponent.obdenorConsumerLib(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The order here matters: each provider or injector is passed to the next create call, so
        // it must be assigned before that call runs.
        this.zonePresenterMembersInjector =
                ZonePresenter_MembersInjector.create(obdenorConsumerLibProvider);

        this.zonePresenterProvider = ZonePresenter_Factory.create(zonePresenterMembersInjector);

        // builder.navigationModule is non-null here because build() supplies a default one when
        // none was set.
        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

        this.zoneFragmentMembersInjector =
                ZoneFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public ZonePresenter presenter() {
        return zonePresenterProvider.get();
    }

    @Override
    public void inject(ZoneFragment fragment) {
        // Sets ZoneFragment's injected members from the FragmentTransactionStarter provider.
        zoneFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {
        }

        /**
         * A missing navigation module is replaced with a new default one, but a missing consumer
         * library component throws IllegalStateException naming that class.
         */
        public ZoneComponent build() {
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerZoneComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // Passing null throws NullPointerException at once instead of falling back to the
            // default in build().
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
            // A null argument fails here at once, while never calling this fails later in build().
            this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
            return this;
        }
    }
}
