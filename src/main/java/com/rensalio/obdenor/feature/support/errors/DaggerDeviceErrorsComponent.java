/*
 * Wires DeviceErrorsPresenter to the ObdenorConsumerLib and UIHandler that an
 * ObdenorConsumerLibComponent exposes. The builder must receive that component before build.
 * initialize then chains together two providers that read from it, a members injector that fills
 * the presenter's fields from those providers, and a factory that creates and injects a presenter.
 * presenter() runs through that chain on each call, and inject(fragment) adds nothing to the
 * fragment.
 */
package com.rensalio.obdenor.feature.support.errors;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that builds DeviceErrorsPresenter from a ObdenorConsumerLibComponent. Nothing is
 * cached, so every presenter() call returns a new presenter with freshly fetched dependencies.
 */
public final class DaggerDeviceErrorsComponent implements DeviceErrorsComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<DeviceErrorsPresenter> deviceErrorsPresenterMembersInjector;

  private Provider<DeviceErrorsPresenter> deviceErrorsPresenterProvider;

  private DaggerDeviceErrorsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each step wraps what was built before it: the injector needs both
   * providers, and the factory needs the injector.
   */
  private void initialize(final Builder builder) {

    // Asks the dependency component for the library on every get. A null answer becomes a
    // NullPointerException with the message below instead of being injected.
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

    this.deviceErrorsPresenterMembersInjector =
        DeviceErrorsPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    this.deviceErrorsPresenterProvider =
        DeviceErrorsPresenter_Factory.create(deviceErrorsPresenterMembersInjector);
  }

  @Override
  public DeviceErrorsPresenter presenter() {
    return deviceErrorsPresenterProvider.get();
  }

  /**
   * DeviceErrorsFragment has no injected members, so this does nothing; the fragment takes its
   * presenter from presenter() instead.
   */
  @Override
  public void inject(DeviceErrorsFragment fragment) {
    MembersInjectors.<DeviceErrorsFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when the dependency component was never given, so a
     * missing setter call shows up here and not at the first presenter() call.
     */
    public DeviceErrorsComponent build() {
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceErrorsComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, and returns this so calls can be chained.
     */
    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent =
          Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
