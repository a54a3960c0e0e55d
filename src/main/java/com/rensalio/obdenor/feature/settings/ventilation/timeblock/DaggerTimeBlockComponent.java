/*
 * Builds the time-block screen's dependency graph. initialize wires a presenter provider, a
 * navigation-backed FragmentTransactionStarter provider and the fragment's members injector once,
 * and the two interface methods delegate to them. The Builder supplies a NavigationModule and
 * creates a default one when none is set, so create() equals builder().build(). presenter() asks
 * the provider on every call, and TimeBlockPresenter_Factory builds a new presenter each time.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesFragmentTransactionStarterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTimeBlockComponent implements TimeBlockComponent {
    private Provider<TimeBlockPresenter> timeBlockPresenterProvider;

    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

    private MembersInjector<TimeBlockFragment> timeBlockFragmentMembersInjector;

    private DaggerTimeBlockComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static TimeBlockComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The presenter has no injected fields, so a no-op members injector is passed and the
        // factory only runs the constructor.
        this.timeBlockPresenterProvider = TimeBlockPresenter_Factory.create(MembersInjectors.<TimeBlockPresenter>noOp());

        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

        // This uses the starter provider assigned just above, so that assignment must come first.
        this.timeBlockFragmentMembersInjector =
                TimeBlockFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public TimeBlockPresenter presenter() {
        return timeBlockPresenterProvider.get();
    }

    @Override
    public void inject(TimeBlockFragment fragment) {
        timeBlockFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private Builder() {

        }

        public TimeBlockComponent build() {
            // An unset module falls back to a fresh default; the setter below rejects null through
            // checkNotNull, so null can only mean "not set".
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            return new DaggerTimeBlockComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }
    }
}
