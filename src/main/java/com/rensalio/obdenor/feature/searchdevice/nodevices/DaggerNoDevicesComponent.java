/*
 * Builds the no-devices feature's object graph, which needs no outside dependencies, so create()
 * is just builder().build(). The only binding is a presenter factory, and injecting the fragment
 * does nothing.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNoDevicesComponent implements NoDevicesComponent {
  private Provider<NoDevicesPresenter> noDevicesPresenterProvider;

  private DaggerNoDevicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NoDevicesComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // NoDevicesPresenter has no injected fields, so the factory gets a no-op members injector. The
    // factory is used unwrapped, so every presenter() call returns a new instance.
    this.noDevicesPresenterProvider =
        NoDevicesPresenter_Factory.create(MembersInjectors.<NoDevicesPresenter>noOp());
  }

  @Override
  public NoDevicesPresenter presenter() {
    return noDevicesPresenterProvider.get();
  }

  @Override
  public void inject(NoDevicesFragment fragment) {
    MembersInjectors.<NoDevicesFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private Builder() {}

    public NoDevicesComponent build() {
      return new DaggerNoDevicesComponent(this);
    }
  }
}
