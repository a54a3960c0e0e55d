/*
 * Wires the login screen's objects together: initialize builds every provider and injector once,
 * in dependency order, and the two interface methods then only read from them. The library and UI
 * handler are fetched from the parent ObdenorConsumerLibComponent on each get, passed into the
 * LoginPresenter members injector, which the presenter factory wraps. The navigation module's
 * activity and fragment starters feed the LoginActivity members injector used by inject. The
 * Builder must be given the parent component before build; the navigation module falls back to a
 * new instance.
 */
package com.rensalio.obdenor.login;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesActivityIntentStarterFactory;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesFragmentTransactionStarterFactory;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the login screen. The presenter's library and UI handler come from the parent
 * ObdenorConsumerLibComponent, and the activity's navigation helpers come from NavigationModule.
 */
public final class DaggerLoginActivityComponent implements LoginActivityComponent {
    /**
     * Assigned only in initialize, called from the private constructor, so every field is set
     * before presenter or inject can be called.
     */
    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
    private Provider<UIHandler> uiHandlerProvider;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<ActivityIntentStarter> providesActivityIntentStarterProvider;
    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private DaggerLoginActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the current value of the provider fields it
     * depends on, so a provider must be assigned before the injector or factory that consumes it.
     */
    private void initialize(final Builder builder) {

        // The parent component is copied from the builder when the factory is created, and each
        // get asks that parent again, so the library is looked up on demand rather than cached
        // here; a null result fails immediately instead of being injected.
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

        // The presenter receives the library and UI handler through member injection, and the
        // factory below applies this injector to the presenter it produces.
        this.loginPresenterMembersInjector =
                LoginPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

        this.loginPresenterProvider =
                LoginPresenter_Factory.create(loginPresenterMembersInjector);

        // Both navigation providers share the builder's single NavigationModule instance.
        this.providesActivityIntentStarterProvider =
                NavigationModule_ProvidesActivityIntentStarterFactory.create(
                        builder.navigationModule);

        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
                        builder.navigationModule);

        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        providesActivityIntentStarterProvider, providesFragmentTransactionStarterProvider);
    }

    /**
     * Asks the presenter provider for an instance on each call; LoginActivity calls this from
     * createPresenter.
     */
    @Override
    public LoginPresenter presenter() {
        return loginPresenterProvider.get();
    }

    /**
     * Fills the activity's injected ActivityIntentStarter and FragmentTransactionStarter fields.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        /**
         * The navigation module is optional and gets a default, but a missing parent component
         * throws IllegalStateException naming that class.
         */
        public LoginActivityComponent build() {
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginActivityComponent(this);
        }

        /**
         * Null is rejected here, so build's null check only sees the case where the setter was
         * never called.
         */
        public Builder navigationModule(NavigationModule navigationModule) {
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
