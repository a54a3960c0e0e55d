/*
 * Builds the intro screen's object graph once in initialize and serves it through presenter() and
 * inject(). The providers are chained in dependency order: the library provider feeds the
 * presenter injector, which feeds the presenter factory. Separately, the navigation module's
 * intent-starter provider feeds the activity injector. The Builder must receive an
 * ObdenorConsumerLibComponent before build(), or construction fails.
 */
package com.rensalio.obdenor.intro;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesActivityIntentStarterFactory;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the intro screen: the presenter gets the consumer library from ObdenorConsumerLibComponent,
 * and the activity gets an intent starter from NavigationModule.
 */
public final class DaggerIntroActivityComponent implements IntroActivityComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private MembersInjector<IntroPresenter> introPresenterMembersInjector;

  private Provider<IntroPresenter> introPresenterProvider;

  private Provider<ActivityIntentStarter> providesActivityIntentStarterProvider;

  private MembersInjector<IntroActivity> introActivityMembersInjector;

  private DaggerIntroActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The library is fetched from the dependency component on each get() rather than held here. A
    // null return raises a NullPointerException carrying the message below.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // Reads the builder's component once, when the provider is created, so later setter
          // calls on the builder do not reach this provider.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.obdenorConsumerLib(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each provider below reads a field assigned above it, so reordering these steps would pass
    // null into create.
    this.introPresenterMembersInjector =
        IntroPresenter_MembersInjector.create(obdenorConsumerLibProvider);

    this.introPresenterProvider = IntroPresenter_Factory.create(introPresenterMembersInjector);

    this.providesActivityIntentStarterProvider =
        NavigationModule_ProvidesActivityIntentStarterFactory.create(builder.navigationModule);

    this.introActivityMembersInjector =
        IntroActivity_MembersInjector.create(providesActivityIntentStarterProvider);
  }

  @Override
  public IntroPresenter presenter() {
    return introPresenterProvider.get();
  }

  @Override
  public void inject(IntroActivity activity) {
    // Only the activity's intent starter is set here; the presenter reaches the activity through
    // presenter() instead.
    introActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public IntroActivityComponent build() {
      // NavigationModule is optional and gets a new default instance; ObdenorConsumerLibComponent
      // is required and has no default.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntroActivityComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null argument is rejected at once, so build() only sees a null module when this setter
      // was never called.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
