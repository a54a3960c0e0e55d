/*
 * Builds the feature's object graph. create() goes through Builder.build() into the private
 * constructor, whose initialize step wires a presenter provider once. presenter() asks that
 * provider for a presenter. inject(fragment) runs a no-op members injector, so the fragment
 * receives no fields from this component.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMultipleDevicesComponent implements MultipleDevicesComponent {
  private Provider<MultipleDevicesPresenter> multipleDevicesPresenterProvider;

  private DaggerMultipleDevicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MultipleDevicesComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.multipleDevicesPresenterProvider =
        MultipleDevicesPresenter_Factory.create(MembersInjectors.<MultipleDevicesPresenter>noOp());
  }

  @Override
  public MultipleDevicesPresenter presenter() {
    // The factory constructs a new presenter on every get(), and nothing here caches it, so two
    // calls return two distinct presenters.
    return multipleDevicesPresenterProvider.get();
  }

  @Override
  public void inject(MultipleDevicesFragment fragment) {
    MembersInjectors.<MultipleDevicesFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {

    private Builder() {}

    public MultipleDevicesComponent build() {
      return new DaggerMultipleDevicesComponent(this);
    }
  }
}
