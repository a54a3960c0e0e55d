/*
 * Wires the FAQ feature's objects. The builder requires a parent ObdenorConsumerLibComponent.
 * initialize chains a provider that reads the lib from that parent into a members injector, and
 * that injector into a presenter factory. presenter() pulls from the end of this chain. Nothing is
 * cached, so each presenter() call builds a new FAQPresenter and asks the parent for the lib
 * again.
 */
package com.rensalio.obdenor.feature.support.faq;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FAQPresenter with the ObdenorConsumerLib exposed by a parent ObdenorConsumerLibComponent.
 * Create it only through Builder.
 */
public final class DaggerFAQComponent implements FAQComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private MembersInjector<FAQPresenter> fAQPresenterMembersInjector;
  private Provider<FAQPresenter> fAQPresenterProvider;

  private DaggerFAQComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the parent component when initialize runs and reads the lib from it on every get().
    // A null result throws here, so a missing lib fails when a presenter is created rather than at
    // first use.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            ObdenorConsumerLib provided = obdenorConsumerLibComponent.obdenorConsumerLib();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The injector needs the lib provider and the factory needs the injector, so these two
    // assignments must keep this order.
    this.fAQPresenterMembersInjector = FAQPresenter_MembersInjector.create(obdenorConsumerLibProvider);

    this.fAQPresenterProvider = FAQPresenter_Factory.create(fAQPresenterMembersInjector);
  }

  @Override
  public FAQPresenter presenter() {
    return fAQPresenterProvider.get();
  }

  @Override
  public void inject(FAQFragment fragment) {
    // FAQFragment declares no @Inject fields, so this sets nothing; the fragment gets its
    // presenter through presenter() instead.
    MembersInjectors.<FAQFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public FAQComponent build() {
      // Fails fast if the parent was never supplied; the setter below already rejects null through
      // checkNotNull.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFAQComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
