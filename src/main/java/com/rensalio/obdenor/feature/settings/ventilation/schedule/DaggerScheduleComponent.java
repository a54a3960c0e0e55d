/*
 * Wires the schedule screen's dependencies: the presenter gets an ObdenorConsumerLib and a
 * UIHandler from the library component, and the fragment gets a FragmentTransactionStarter from
 * the navigation module. A caller sets the library component on the Builder and calls build. It
 * then uses presenter() to get the presenter and inject(fragment) to fill the fragment's injected
 * field. The provider fields are assigned in dependency order, so each one is built from providers
 * that already exist.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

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
 * Builds the objects for one schedule screen from a ObdenorConsumerLibComponent and a
 * NavigationModule. All providers are created once, in initialize, when the component is
 * constructed.
 */
public final class DaggerScheduleComponent implements ScheduleComponent {

    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
    private Provider<UIHandler> uiHandlerProvider;
    private MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;
    private Provider<SchedulePresenter> schedulePresenterProvider;
    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;
    private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

    private DaggerScheduleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() asks the library component again rather than keeping a value.
        // Preconditions.checkNotNull turns a null result into a NullPointerException with the
        // given message, so a null from the component fails here and not later inside the
        // presenter.
        this.obdenorConsumerLibProvider =
                new Factory<ObdenorConsumerLib>() {
                    private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

                    @Override
                    public ObdenorConsumerLib get() {
                        return Preconditions.checkNotNull(
                                obdenorConsumerLibComponent.obdenorConsumerLib(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same pattern as the library provider: the component is captured once at initialization
        // and queried on every get().
        this.uiHandlerProvider =
                new Factory<UIHandler>() {
                    private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

                    @Override
                    public UIHandler get() {
                        return Preconditions.checkNotNull(
                                obdenorConsumerLibComponent.uiHandler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after the two providers above, which it receives. The presenter factory on the
        // next line is in turn built from this injector, so reordering these assignments would
        // hand over null providers.
        this.schedulePresenterMembersInjector =
                SchedulePresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

        this.schedulePresenterProvider = SchedulePresenter_Factory.create(schedulePresenterMembersInjector);

        // builder.navigationModule is never null here, because build() fills in a default before
        // this constructor runs.
        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

        this.scheduleFragmentMembersInjector =
                ScheduleFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public SchedulePresenter presenter() {
        // Returns whatever the presenter factory yields on this call; no instance is kept in this
        // class.
        return schedulePresenterProvider.get();
    }

    @Override
    public void inject(ScheduleFragment fragment) {
        // Only sets the fragment's FragmentTransactionStarter field; it does not create or attach
        // the fragment.
        scheduleFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;
        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {
        }

        public ScheduleComponent build() {
            // NavigationModule is optional and defaults to a new instance.
            // ObdenorConsumerLibComponent has no default, and build() throws IllegalStateException
            // if it was never set.
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerScheduleComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // Both setters reject null at once with a NullPointerException, so a library component
            // that was never set is the only missing-value case build() has to check.
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
            this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
            return this;
        }
    }
}
