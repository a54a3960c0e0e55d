/*
 * Implements ErrorDetailsComponent: presenter() returns a new ErrorDetailsPresenter on each call,
 * and inject() leaves the fragment unchanged. Its builder insists that an
 * ObdenorConsumerLibComponent is supplied before build() will create the component.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerErrorDetailsComponent implements ErrorDetailsComponent {
  private Provider<ErrorDetailsPresenter> errorDetailsPresenterProvider;

  private DaggerErrorDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The factory is created once per component and reused by every presenter() call.
    this.errorDetailsPresenterProvider =
        ErrorDetailsPresenter_Factory.create(MembersInjectors.<ErrorDetailsPresenter>noOp());
  }

  @Override
  public ErrorDetailsPresenter presenter() {
    return errorDetailsPresenterProvider.get();
  }

  @Override
  public void inject(ErrorDetailsFragment errorDetailsFragment) {
    MembersInjectors.<ErrorDetailsFragment>noOp().injectMembers(errorDetailsFragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public ErrorDetailsComponent build() {
      // Fails with IllegalStateException, naming the required class, when the setter was never
      // called.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerErrorDetailsComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      // A null argument throws here at once from checkNotNull, so build() never sees an explicitly
      // passed null.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
