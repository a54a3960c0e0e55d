/*
 * Wires the search feature. The builder must be given an ObdenorConsumerLibComponent. initialize
 * turns two of that component's accessors into providers, feeds them to a SearchPresenter members
 * injector, and wraps that injector in the presenter factory. The order in initialize matters,
 * since each field is built from the ones assigned before it. Injecting the fragment is a no-op.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the consumer library and the UI handler from the ObdenorConsumerLibComponent given to the
 * builder, and injects both into every new SearchPresenter.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the dependency component on every get() rather than caching the result. checkNotNull
    // turns a null from that component into a NullPointerException carrying the given message.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // Captures the builder's component once, so later calls on the same builder do not
          // change this provider.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.obdenorConsumerLib(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.uiHandlerProvider =
        new Factory<UIHandler>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public UIHandler get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.uiHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must follow the two provider assignments above; running it earlier would hand null providers
    // to the injector.
    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);
    this.searchPresenterProvider = SearchPresenter_Factory.create(searchPresenterMembersInjector);
  }

  @Override
  public SearchPresenter presenter() {
    return searchPresenterProvider.get();
  }

  @Override
  public void inject(SearchFragment fragment) {
    MembersInjectors.<SearchFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public SearchComponent build() {
      // The component is required, so building without it fails here instead of at the first
      // presenter() call.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      // A null argument is rejected at once with a NullPointerException.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
