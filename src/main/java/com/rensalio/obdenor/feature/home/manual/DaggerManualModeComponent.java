/*
 * Builds the object graph for the manual-mode screen. The Builder collects a NavigationModule and
 * the parent component, initialize turns them into a chain of providers, and presenter() and
 * inject() draw on that chain. Each presenter() call goes through the presenter provider with no
 * caching in this class. inject() sets only the fragment's transaction starter. The parent
 * component must be set before build(), while a missing NavigationModule is replaced by a new
 * default one.
 */
package com.rensalio.obdenor.feature.home.manual;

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
 * Wires the manual-mode presenter and fragment. The consumer lib and UI handler come from the
 * parent ObdenorConsumerLibComponent, and the transaction starter comes from NavigationModule.
 */
public final class DaggerManualModeComponent implements ManualModeComponent {

    /**
     * Looked up on each get() by asking the parent component again; nothing is cached in this
     * field.
     */
    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private Provider<UIHandler> uiHandlerProvider;

    private MembersInjector<ManualModePresenter> manualModePresenterMembersInjector;

    private Provider<ManualModePresenter> manualModePresenterProvider;

    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

    private MembersInjector<ManualModeFragment> manualModeFragmentMembersInjector;

    private DaggerManualModeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is built from ones created above it: the presenter
     * injector needs both lib providers, and the fragment injector needs the transaction starter
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.obdenorConsumerLibProvider =
                new Factory<ObdenorConsumerLib>() {
                    // Captures the parent component once when the factory is created, so later
                    // changes to the Builder do not reach it.
                    private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
                            builder.obdenorConsumerLibComponent;

                    @Override
                    public ObdenorConsumerLib get() {
                        // A null from the parent component ends in a NullPointerException here
                        // instead of a null lib reaching the presenter.
                        return Preconditions.checkNotNull(
                                obdenorConsumerLibComponent.obdenorConsumerLib(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.uiHandlerProvider =
                new Factory<UIHandler>() {
                    // Captures the parent component in the same way as the lib factory above.
                    private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
                            builder.obdenorConsumerLibComponent;

                    @Override
                    public UIHandler get() {
                        return Preconditions.checkNotNull(
                                obdenorConsumerLibComponent.uiHandler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Uses the two parent-backed providers, so the presenter's lib and UI handler come from
        // the parent component.
        this.manualModePresenterMembersInjector =
                ManualModePresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

        // The factory takes only the members injector, so the lib and UI handler reach the
        // presenter through member injection, not through its constructor.
        this.manualModePresenterProvider =
                ManualModePresenter_Factory.create(manualModePresenterMembersInjector);

        // Uses whatever NavigationModule the Builder holds, which build() guarantees is non-null.
        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

        // The fragment gets only the transaction starter; the presenter is fetched separately
        // through presenter().
        this.manualModeFragmentMembersInjector =
                ManualModeFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public ManualModePresenter presenter() {
        return manualModePresenterProvider.get();
    }

    @Override
    public void inject(ManualModeFragment fragment) {
        manualModeFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        /**
         * NavigationModule is optional and defaults to a new instance, but the parent component is
         * required; without it build() throws IllegalStateException naming that component's class.
         */
        public ManualModeComponent build() {
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerManualModeComponent(this);
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // Null is rejected here with a NullPointerException rather than being left for build()
            // to handle.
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
