/*
 * Builds the object graph for the Wi-Fi network list. initialize turns the parent component's two
 * accessor methods into providers, hands them to a members injector, and wraps that injector in a
 * presenter factory. The providers query the parent component only inside get, so nothing is
 * fetched from it until a presenter is requested. The builder must receive the parent component
 * before build, and a component's providers are fixed once its constructor returns.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires WifiNetworksPresenter from the ObdenorConsumerLib and UIHandler exposed by a
 * ObdenorConsumerLibComponent. Each presenter() call builds a new presenter.
 */
public final class DaggerWifiNetworksComponent implements WifiNetworksComponent {
private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

private Provider<UIHandler> uiHandlerProvider;

private MembersInjector<WifiNetworksPresenter> wifiNetworksPresenterMembersInjector;

private Provider<WifiNetworksPresenter> wifiNetworksPresenterProvider;

private DaggerWifiNetworksComponent(Builder builder) {  
initialize(builder);
}

public static Builder builder() {  
return new Builder();
}


private void initialize(final Builder builder) {  
// Each get asks the parent component again instead of caching. A null result is turned into a
// NullPointerException here, so the presenter never receives a null library.
this.obdenorConsumerLibProvider = new Factory<ObdenorConsumerLib>(){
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
    

// Applies the same null rule as the library provider above, this time for the UI handler.
this.uiHandlerProvider = new Factory<UIHandler>(){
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
    

// The injector fills the presenter's two @Inject fields from these providers. It must exist before
// the next step, because the factory captures it.
this.wifiNetworksPresenterMembersInjector = WifiNetworksPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

this.wifiNetworksPresenterProvider = WifiNetworksPresenter_Factory.create(wifiNetworksPresenterMembersInjector);
}


@Override
public WifiNetworksPresenter presenter() {  
return wifiNetworksPresenterProvider.get();
}


@Override
public void inject(WifiNetworksFragment fragment) {  
// The fragment has no injected members, so this call does nothing. The fragment gets its presenter
// through presenter() instead.
MembersInjectors.<WifiNetworksFragment>noOp().injectMembers(fragment);
}



public static final class Builder {
private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

private Builder() {  
}

/**
 * Throws IllegalStateException if obdenorConsumerLibComponent was never set.
 */
public WifiNetworksComponent build() {  
if (obdenorConsumerLibComponent == null) {    
  throw new IllegalStateException(ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
}
return new DaggerWifiNetworksComponent(this);
}


public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {  
// A null argument is rejected here. As a result, build's null check fires only when this setter
// was never called.
this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
return this;
}

}

}
