/*
 * Puts together the objects for the Wi-Fi password screen. create() returns a new component on
 * every call. That component's presenter() builds a new WifiPasswordPresenter each time through
 * its factory, because no caching provider is involved. Neither the presenter nor the fragment
 * gets any fields injected, so inject(fragment) changes nothing.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerWifiPasswordComponent implements WifiPasswordComponent {
  private Provider<WifiPasswordPresenter> wifiPasswordPresenterProvider;

  private DaggerWifiPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static WifiPasswordComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The injector passed in is a no-op, so the factory only calls the presenter's constructor.
    this.wifiPasswordPresenterProvider =
        WifiPasswordPresenter_Factory.create(MembersInjectors.<WifiPasswordPresenter>noOp());
  }

  @Override
  public WifiPasswordPresenter presenter() {
    return wifiPasswordPresenterProvider.get();
  }

  @Override
  public void inject(WifiPasswordFragment fragment) {
    // The fragment has no injected fields, so this call leaves it unchanged.
    MembersInjectors.<WifiPasswordFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private Builder() {}

    public WifiPasswordComponent build() {
      return new DaggerWifiPasswordComponent(this);
    }
  }
}
