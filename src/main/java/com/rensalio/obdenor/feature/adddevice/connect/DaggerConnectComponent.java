/*
 * Builds the connect step's object graph from a parent ObdenorConsumerLibComponent, which the
 * builder must receive before build(). initialize wires two providers that read the library and
 * the UI handler from that component, a MembersInjector over those providers, and a presenter
 * factory over the injector. presenter() therefore returns a new ConnectPresenter on each call,
 * while inject(ConnectFragment) changes nothing.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConnectComponent implements ConnectComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private Provider<UIHandler> uiHandlerProvider;
  private MembersInjector<ConnectPresenter> connectPresenterMembersInjector;
  private Provider<ConnectPresenter> connectPresenterProvider;

  private DaggerConnectComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each get() asks the parent component again instead of caching, and turns a null result into
    // NullPointerException.
    this.obdenorConsumerLibProvider = new Factory<ObdenorConsumerLib>() {
      private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

      @Override
      public ObdenorConsumerLib get() {  
        ObdenorConsumerLib provided = obdenorConsumerLibComponent.obdenorConsumerLib();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.uiHandlerProvider = new Factory<UIHandler>() {
      private final ObdenorConsumerLibComponent obdenorConsumerLibComponent = builder.obdenorConsumerLibComponent;

      @Override
      public UIHandler get() {  
        UIHandler provided = obdenorConsumerLibComponent.uiHandler();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The order matters: the injector needs both providers, and the factory needs the injector.
    this.connectPresenterMembersInjector = ConnectPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);
    this.connectPresenterProvider = ConnectPresenter_Factory.create(connectPresenterMembersInjector);
  }

  @Override
  public ConnectPresenter presenter() {  
    return connectPresenterProvider.get();
  }

  @Override
  public void inject(ConnectFragment fragment) {  
    // ConnectFragment has no injected fields, so the no-op injector is used.
    MembersInjectors.<ConnectFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {  
    }

    public ConnectComponent build() {  
      // Fails fast when obdenorConsumerLibComponent(...) was never called.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {  
      // A null component is rejected here by checkNotNull, so build's check only catches a missing
      // call.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
