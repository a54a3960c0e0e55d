/*
 * Creates NetworkItemPresenter instances for NetworkItemComponent. The builder takes no modules,
 * and the factory gets a no-op members injector.
 */
package com.rensalio.rensonshared.feature.networks.item;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNetworkItemComponent implements NetworkItemComponent {
  private Provider<NetworkItemPresenter> networkItemPresenterProvider;

  private DaggerNetworkItemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NetworkItemComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.networkItemPresenterProvider =
        NetworkItemPresenter_Factory.create(MembersInjectors.<NetworkItemPresenter>noOp());
  }

  @Override
  public NetworkItemPresenter presenter() {
    // The provider is the plain factory, whose get builds a new presenter, so each call returns a
    // fresh instance.
    return networkItemPresenterProvider.get();
  }

  public static final class Builder {
    private Builder() {}

    public NetworkItemComponent build() {
      return new DaggerNetworkItemComponent(this);
    }
  }
}
