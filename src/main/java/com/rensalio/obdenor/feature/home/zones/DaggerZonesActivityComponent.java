/*
 * Builds the object graph for the zones screen: builder() collects the parent library component
 * and an optional NavigationModule, build() hands them to the private constructor, and
 * initialize() creates every provider once. presenter() obtains a ZonesPresenter through
 * ZonesPresenter_Factory, which uses the members injector to give it the library and UI handler
 * read from the parent component. inject() fills the activity's two navigation fields from
 * providers backed by the single NavigationModule instance. No provider is wrapped in a caching
 * layer here, so each get() reaches the underlying factory or parent component again.
 */
package com.rensalio.obdenor.feature.home.zones;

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
 * Wires ZonesActivity and ZonesPresenter from a ObdenorConsumerLibComponent and a NavigationModule.
 * Instances are made only through builder(), which checks both inputs first.
 */
public final class DaggerZonesActivityComponent implements ZonesActivityComponent {
  /**
   * Reads the library from the parent component on every get(); nothing is cached in this class.
   */
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  /**
   * Sets the presenter's library and UI handler fields; it captures the two providers above, so it
   * is only valid once they are assigned.
   */
  private MembersInjector<ZonesPresenter> zonesPresenterMembersInjector;

  private Provider<ZonesPresenter> zonesPresenterProvider;

  private Provider<ActivityIntentStarter> providesActivityIntentStarterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<ZonesActivity> zonesActivityMembersInjector;

  /**
   * Only Builder.build() reaches this, so by the time initialize runs navigationModule is non-null
   * and the parent component has been checked.
   */
  private DaggerZonesActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous Factory calls the parent component's method on each get() and turns a null
    // result into a NullPointerException with the given message instead of returning null.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // Copies the builder's reference when initialize runs, so the factory keeps no link to
          // the builder itself.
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

    // Must come after both provider assignments; created earlier, it would capture null providers
    // and fail on the first injection.
    this.zonesPresenterMembersInjector =
        ZonesPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    // The factory receives the members injector, so the presenter's library and UI handler come
    // from the two providers above.
    this.zonesPresenterProvider = ZonesPresenter_Factory.create(zonesPresenterMembersInjector);

    // Both navigation providers wrap the same NavigationModule instance held by the builder.
    this.providesActivityIntentStarterProvider =
        NavigationModule_ProvidesActivityIntentStarterFactory.create(builder.navigationModule);

    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    // Built from the two navigation providers; inject() uses it to set the activity's navigation
    // fields.
    this.zonesActivityMembersInjector =
        ZonesActivity_MembersInjector.create(
            providesActivityIntentStarterProvider, providesFragmentTransactionStarterProvider);
  }

  @Override
  public ZonesPresenter presenter() {
    // Each call goes through the factory's get(); ZonesActivity calls this from createPresenter.
    return zonesPresenterProvider.get();
  }

  @Override
  public void inject(ZonesActivity activity) {
    // Sets activityIntentStarter and fragmentTransactionStarter on the activity; a null activity
    // makes the injector throw.
    zonesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * navigationModule is optional and defaults to a new instance. obdenorConsumerLibComponent is
     * required, and build() throws IllegalStateException when it is missing.
     */
    public ZonesActivityComponent build() {
      // A missing module is replaced by a fresh default, so callers such as ZonesActivity may skip
      // navigationModule(...).
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZonesActivityComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Passing null throws at once rather than leaving the field empty for build() to quietly
      // replace with a default.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
