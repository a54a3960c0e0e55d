/*
 * Builds TipMessagePresenter instances from two dependencies exposed by an
 * ObdenorConsumerLibComponent. The Builder requires that component. initialize wraps its
 * obdenorConsumerLib and uiHandler accessors in factories, feeds both factories to a members
 * injector for the presenter, and wraps that injector in the presenter factory. presenter() asks
 * that factory on every call. inject on a TipMessageLayout uses a no-op injector, so it sets
 * nothing on the layout.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTipMessageComponent implements TipMessageComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<TipMessagePresenter> tipMessagePresenterMembersInjector;

  private Provider<TipMessagePresenter> tipMessagePresenterProvider;

  private DaggerTipMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The component is captured once, and each get() calls obdenorConsumerLib() again. A null
    // result throws NullPointerException with the message below.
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

    // The order matters: the injector needs both providers, and the presenter factory needs the
    // injector.
    this.tipMessagePresenterMembersInjector =
        TipMessagePresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    this.tipMessagePresenterProvider =
        TipMessagePresenter_Factory.create(tipMessagePresenterMembersInjector);
  }

  @Override
  public TipMessagePresenter presenter() {
    return tipMessagePresenterProvider.get();
  }

  @Override
  public void inject(TipMessageLayout tipMessageLayout) {
    MembersInjectors.<TipMessageLayout>noOp().injectMembers(tipMessageLayout);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public TipMessageComponent build() {
      // build fails at once with IllegalStateException naming the missing component type, rather
      // than failing later at the first get().
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTipMessageComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      // Passing null throws NullPointerException here, so build's check only catches the setter
      // never having been called.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
