/*
 * Wires the zone-icon personalization feature together. A Builder collects the consumer-lib
 * component and a navigation module, then initialize links providers into a chain. Each
 * presenter() call builds a new presenter and fills its library and UI-handler fields, while
 * inject(fragment) sets the fragment's transaction starter. The consumer-lib component must be
 * supplied before build(), and the navigation module defaults to a new instance. The providers are
 * created once per component and reused by every later call.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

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

@SuppressWarnings("unchecked")
public final class DaggerPersonalizeZoneIconComponent implements PersonalizeZoneIconComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<PersonalizeZoneIconPresenter> personalizeZoneIconPresenterMembersInjector;

  private Provider<PersonalizeZoneIconPresenter> personalizeZoneIconPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<PersonalizeZoneIconFragment> personalizeZoneIconFragmentMembersInjector;

  private DaggerPersonalizeZoneIconComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the parent component again rather than caching the result. A null answer
    // fails at once through checkNotNull instead of reaching the presenter.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The builder's component is read into a field when initialize runs, so this provider
          // keeps that reference for the component's lifetime.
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

    // The presenter injector must be assigned before the presenter factory, which takes it as its
    // only input. Swapping these two assignments would hand the factory null.
    this.personalizeZoneIconPresenterMembersInjector =
        PersonalizeZoneIconPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.personalizeZoneIconPresenterProvider =
        PersonalizeZoneIconPresenter_Factory.create(personalizeZoneIconPresenterMembersInjector);

    // builder.navigationModule is never null here, because build() substitutes a new
    // NavigationModule when none was set.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    this.personalizeZoneIconFragmentMembersInjector =
        PersonalizeZoneIconFragment_MembersInjector.create(
            providesFragmentTransactionStarterProvider);
  }

  @Override
  public PersonalizeZoneIconPresenter presenter() {
    // The factory chain has no caching, so every call returns a freshly constructed and injected
    // presenter.
    return personalizeZoneIconPresenterProvider.get();
  }

  @Override
  public void inject(PersonalizeZoneIconFragment fragment) {
    personalizeZoneIconFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public PersonalizeZoneIconComponent build() {
      // The navigation module is optional; a default instance is created when the caller skipped
      // it.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // The consumer-lib component has no default, so build() stops here if it was never set.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalizeZoneIconComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null argument is rejected at set time, so build()'s null check only catches a setter
      // that was never called.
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
