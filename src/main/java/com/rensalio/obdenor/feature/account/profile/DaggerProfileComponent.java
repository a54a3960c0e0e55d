/*
 * Builds the dependency graph for the profile screen. The builder collects an
 * ObdenorConsumerLibComponent and a NavigationModule, initialize wires providers into members
 * injectors, and the component then hands out presenters and injects fragments. The lib and UI
 * handler are looked up from the parent component on every provider call, so each presenter gets
 * whatever that component returns at that moment. The parent component must be given to the
 * builder before build(). initialize runs once, in the constructor, so every field is set before
 * presenter() or inject() can be called.
 */
package com.rensalio.obdenor.feature.account.profile;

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
 * Implements ProfileComponent. The lib and UI handler come from the ObdenorConsumerLibComponent
 * given to the builder; the transaction starter comes from NavigationModule.
 */
public final class DaggerProfileComponent implements ProfileComponent {
    private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private Provider<UIHandler> uiHandlerProvider;

    private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private DaggerProfileComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each Factory copies the parent component reference when initialize runs, so changing the
        // builder after build() has no effect. get() asks the parent on every call and turns a
        // null result into a NullPointerException with the given message, so null never reaches
        // the presenter.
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

        // Order matters here: this injector needs both providers above, and the presenter factory
        // below needs this injector.
        this.profilePresenterMembersInjector =
                ProfilePresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

        // No caching wrapper is applied, so each presenter() call constructs and injects a new
        // ProfilePresenter.
        this.profilePresenterProvider =
                ProfilePresenter_Factory.create(profilePresenterMembersInjector);

        this.providesFragmentTransactionStarterProvider =
                NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
                        builder.navigationModule);

        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
    }

    @Override
    public ProfilePresenter presenter() {
        return profilePresenterProvider.get();
    }

    @Override
    public void inject(ProfileFragment fragment) {
        profileFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

        private Builder() {}

        /**
         * navigationModule is optional and falls back to a new NavigationModule, which
         * ProfileFragment relies on because it never sets one. The parent component is mandatory.
         */
        public ProfileComponent build() {
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (obdenorConsumerLibComponent == null) {
                throw new IllegalStateException(
                        ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProfileComponent(this);
        }

        /**
         * Both setters reject null when they are called, so a null argument fails here with a
         * NullPointerException rather than later in build().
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
