/*
 * Builds the object graph for the personalize-zones screen. The Builder collects a required
 * ObdenorConsumerLibComponent and a NavigationModule, which defaults if not given, and the
 * constructor wires every provider once through initialize. The library and UI handler providers
 * ask the parent component on each get and feed the presenter members injector, which the
 * presenter factory applies to each new presenter. The fragment members injector takes its
 * FragmentTransactionStarter from the navigation module's provider. presenter() yields a new
 * presenter per call, and inject(fragment) sets the fragment's field.
 */
package com.rensalio.obdenor.feature.personalize.zones;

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
 * Wires the presenter and fragment of this screen from a required ObdenorConsumerLibComponent and
 * an optional NavigationModule.
 */
public final class DaggerPersonalizeZonesComponent implements PersonalizeZonesComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<PersonalizeZonesPresenter> personalizeZonesPresenterMembersInjector;

  private Provider<PersonalizeZonesPresenter> personalizeZonesPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<PersonalizeZonesFragment> personalizeZonesFragmentMembersInjector;

  private DaggerPersonalizeZonesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous Factory copies the parent component reference when initialize runs, so later
    // Builder changes do not reach it; each get asks the parent again and throws
    // NullPointerException if it returns null.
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

    // The two providers must already be assigned here, because create stores the references it
    // receives at this moment; moving this step above them would store nulls.
    this.personalizeZonesPresenterMembersInjector =
        PersonalizeZonesPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    // No caching is added, so each get on this provider constructs a presenter and runs the
    // members injector on it.
    this.personalizeZonesPresenterProvider =
        PersonalizeZonesPresenter_Factory.create(personalizeZonesPresenterMembersInjector);

    // builder.navigationModule cannot be null here, since build() supplies a default before the
    // constructor runs.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    this.personalizeZonesFragmentMembersInjector =
        PersonalizeZonesFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public PersonalizeZonesPresenter presenter() {
    // Returns a fresh presenter on every call; the fragment's createPresenter relies on this to
    // obtain its presenter.
    return personalizeZonesPresenterProvider.get();
  }

  @Override
  public void inject(PersonalizeZonesFragment fragment) {
    personalizeZonesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * A missing NavigationModule is replaced by a new default instance, while a missing parent
     * component fails with IllegalStateException naming its type, so initialize never sees a null
     * parent.
     */
    public PersonalizeZonesComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalizeZonesComponent(this);
    }

    /**
     * A null argument throws at once through checkNotNull instead of failing later in build.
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
