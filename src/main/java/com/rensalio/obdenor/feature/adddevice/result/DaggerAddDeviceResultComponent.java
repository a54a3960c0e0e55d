/*
 * Component implementation that wires the presenter factory with a no-op members injector, so each
 * presenter() call builds a new presenter. Its inject method leaves the fragment unchanged.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAddDeviceResultComponent implements AddDeviceResultComponent {
  private Provider<AddDeviceResultPresenter> addDeviceResultPresenterProvider;

  private DaggerAddDeviceResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); the builder takes no modules or other inputs.
   */
  public static AddDeviceResultComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The provider is created once per component. The injector is a no-op because the presenter
    // has no injected fields or methods.
    this.addDeviceResultPresenterProvider =
        AddDeviceResultPresenter_Factory.create(MembersInjectors.<AddDeviceResultPresenter>noOp());
  }

  @Override
  public AddDeviceResultPresenter presenter() {
    return addDeviceResultPresenterProvider.get();
  }

  @Override
  public void inject(AddDeviceResultFragment addDeviceResultFragment) {
    MembersInjectors.<AddDeviceResultFragment>noOp().injectMembers(addDeviceResultFragment);
  }

  public static final class Builder {
    private Builder() {}

    public AddDeviceResultComponent build() {
      return new DaggerAddDeviceResultComponent(this);
    }
  }
}
