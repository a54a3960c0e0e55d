/*
 * Implements DebugComponent. Each presenter() call gets a new DebugPresenter from the factory, and
 * inject() leaves the fragment unchanged. No outside component is needed, so create() builds it
 * directly.
 */
package com.rensalio.obdenor.feature.support.debug;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerDebugComponent implements DebugComponent {
  private Provider<DebugPresenter> debugPresenterProvider;

  private DaggerDebugComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DebugComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // The factory is made once per component with a no-op members injector.
    this.debugPresenterProvider =
        DebugPresenter_Factory.create(MembersInjectors.<DebugPresenter>noOp());
  }

  @Override
  public DebugPresenter presenter() {
    return debugPresenterProvider.get();
  }

  @Override
  public void inject(DebugFragment debugFragment) {
    MembersInjectors.<DebugFragment>noOp().injectMembers(debugFragment);
  }

  public static final class Builder {
    private Builder() {}

    public DebugComponent build() {
      return new DaggerDebugComponent(this);
    }
  }
}
