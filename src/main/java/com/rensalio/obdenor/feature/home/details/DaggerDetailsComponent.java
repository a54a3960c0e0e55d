/*
 * Builds the dependency graph for the details screen from an ObdenorConsumerLibComponent and a
 * NavigationModule. initialize wires the providers once per component. Two factories fetch the
 * consumer lib and the UI handler from the parent component on every get. These feed a members
 * injector that is handed to the presenter factory. The navigation module supplies the transaction
 * starter that is injected into DetailsFragment. presenter() asks its provider on each call, and
 * inject(fragment) fills the fragment's injected members.
 */
package com.rensalio.obdenor.feature.home.details;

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

public final class DaggerDetailsComponent implements DetailsComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<DetailsPresenter> detailsPresenterMembersInjector;

  private Provider<DetailsPresenter> detailsPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<DetailsFragment> detailsFragmentMembersInjector;

  private DaggerDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The parent component is captured when initialize runs, but the lib is fetched again on each
    // get. A null result throws NullPointerException with the message below.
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

    this.detailsPresenterMembersInjector =
        DetailsPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    // The presenter factory receives the members injector that supplies the consumer lib and the
    // UI handler.
    this.detailsPresenterProvider = DetailsPresenter_Factory.create(detailsPresenterMembersInjector);

    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    // The fragment's members injector gets only the transaction starter, which is the one @Inject
    // field that DetailsFragment declares.
    this.detailsFragmentMembersInjector =
        DetailsFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public DetailsPresenter presenter() {
    return detailsPresenterProvider.get();
  }

  @Override
  public void inject(DetailsFragment fragment) {
    detailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * The navigation module is optional and defaults to a new instance. The parent component is
     * required, and build throws IllegalStateException without it.
     */
    public DetailsComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // checkNotNull rejects a null argument here, so a null passed to a setter fails at that
      // setter, not in build.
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
