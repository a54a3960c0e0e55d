/*
 * Builds a MenuComponent whose MenuPresenter gets its ObdenorConsumerLib and UIHandler from an
 * ObdenorConsumerLibComponent handed to the Builder. The Builder must receive that component
 * before build(). initialize then wraps it in two Factory adapters, feeds them to a members
 * injector, and feeds that injector to a presenter factory. Each provider call reads through to
 * the dependency component and rejects a null result.
 */
package com.rensalio.obdenor.menu;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MenuPresenter from the ObdenorConsumerLibComponent dependency. Nothing here caches the
 * presenter, so presenter() returns whatever the factory gives on each call.
 */
public final class DaggerMenuComponent implements MenuComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  private Provider<MenuPresenter> menuPresenterProvider;

  private DaggerMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // Copied from the Builder once, at initialize time, so later calls on the Builder do not
          // reach this provider.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            // A null from the dependency component throws here instead of being written into a
            // presenter field.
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
    // Order matters: the injector needs both providers created above, and the presenter factory
    // needs the injector.
    this.menuPresenterMembersInjector =
        MenuPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);
    this.menuPresenterProvider = MenuPresenter_Factory.create(menuPresenterMembersInjector);
  }

  @Override
  public MenuPresenter presenter() {
    return menuPresenterProvider.get();
  }

  @Override
  public void inject(MenuFragment fragment) {
    // MenuFragment has no injected fields, so this does nothing; the fragment gets its presenter
    // by calling presenter() instead.
    MembersInjectors.<MenuFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public MenuComponent build() {
      // The setter rejects null, so this only triggers when the setter was never called.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
