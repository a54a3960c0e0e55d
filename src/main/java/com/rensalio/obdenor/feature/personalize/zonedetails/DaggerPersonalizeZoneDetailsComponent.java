/*
 * Builds the object graph for one zone-details fragment. Builder.build must run first, and the
 * constructor calls initialize, which creates the providers in dependency order. After that,
 * presenter() and inject() can be used. The consumer lib and UI handler are not copied at build
 * time: each provider asks the parent component again on every get. No provider here caches its
 * result, so each presenter() call yields a new presenter.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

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
 * Wires the zone details presenter and fragment. The presenter gets the consumer lib and UI
 * handler from ObdenorConsumerLibComponent. The fragment gets its FragmentTransactionStarter from
 * NavigationModule.
 */
@SuppressWarnings("all")
public final class DaggerPersonalizeZoneDetailsComponent implements PersonalizeZoneDetailsComponent {
  /**
   * Asks the parent component on each get, and throws if it returns null.
   */
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  /**
   * Fills both presenter fields from the two providers above.
   */
  private MembersInjector<PersonalizeZoneDetailsPresenter>
      personalizeZoneDetailsPresenterMembersInjector;

  /**
   * Each get constructs and fills a fresh presenter. Nothing is cached.
   */
  private Provider<PersonalizeZoneDetailsPresenter> personalizeZoneDetailsPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<PersonalizeZoneDetailsFragment>
      personalizeZoneDetailsFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already ensured the parent component is set.
   */
  private DaggerPersonalizeZoneDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory captures the parent component when initialize runs.
    // Preconditions.checkNotNull turns a null from the parent into a NullPointerException carrying
    // the message shown.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.obdenorConsumerLib(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uiHandlerProvider =
        new Factory<UIHandler>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public UIHandler get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.uiHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here. The two providers must exist before this injector is built, and this
    // injector must exist before the presenter factory that takes it.
    this.personalizeZoneDetailsPresenterMembersInjector =
        PersonalizeZoneDetailsPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.personalizeZoneDetailsPresenterProvider =
        PersonalizeZoneDetailsPresenter_Factory.create(
            personalizeZoneDetailsPresenterMembersInjector);

    // builder.navigationModule cannot be null here, because build supplies a default.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.personalizeZoneDetailsFragmentMembersInjector =
        PersonalizeZoneDetailsFragment_MembersInjector.create(
            providesFragmentTransactionStarterProvider);
  }

  @Override
  public PersonalizeZoneDetailsPresenter presenter() {
    // Returns a new presenter on every call. A caller wanting one shared presenter must keep the
    // first result.
    return personalizeZoneDetailsPresenterProvider.get();
  }

  @Override
  public void inject(PersonalizeZoneDetailsFragment fragment) {
    // Sets fragmentTransactionStarter on the fragment, and throws NullPointerException for a null
    // fragment.
    personalizeZoneDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The setters can be called in any order before build. Each rejects null with a
   * NullPointerException.
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * NavigationModule defaults to a new instance when it is not set. ObdenorConsumerLibComponent
     * has no default, and build throws IllegalStateException without it.
     */
    public PersonalizeZoneDetailsComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalizeZoneDetailsComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
