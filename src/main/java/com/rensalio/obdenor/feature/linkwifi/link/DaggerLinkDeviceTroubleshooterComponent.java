/*
 * Assembles the dependencies of the link-device troubleshooter screen: only the UI handler is
 * taken from the consumer-lib component, wrapped in a provider and handed to the presenter's
 * member injector and factory. The fragment itself receives nothing. Instances come only from
 * Builder, which requires the consumer-lib component before build succeeds.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLinkDeviceTroubleshooterComponent
    implements LinkDeviceTroubleshooterComponent {
  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<LinkDeviceTroubleshooterPresenter>
      linkDeviceTroubleshooterPresenterMembersInjector;

  private Provider<LinkDeviceTroubleshooterPresenter> linkDeviceTroubleshooterPresenterProvider;

  private DaggerLinkDeviceTroubleshooterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The component is captured when the provider is made; each get() queries it anew and throws a
    // NullPointerException with the quoted message if it returns null.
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
    // The raw cast relies on the unchecked-warning suppression and passes the same provider
    // through.
    this.linkDeviceTroubleshooterPresenterMembersInjector =
        LinkDeviceTroubleshooterPresenter_MembersInjector.create((Provider) uiHandlerProvider);
    // Needs the members injector, so it is created second.
    this.linkDeviceTroubleshooterPresenterProvider =
        LinkDeviceTroubleshooterPresenter_Factory.create(
            linkDeviceTroubleshooterPresenterMembersInjector);
  }

  @Override
  public LinkDeviceTroubleshooterPresenter presenter() {
    return linkDeviceTroubleshooterPresenterProvider.get();
  }

  @Override
  public void inject(LinkDeviceTroubleshooterFragment fragment) {
    // The troubleshooter fragment has no injected members, so this call leaves it unchanged.
    MembersInjectors.<LinkDeviceTroubleshooterFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public LinkDeviceTroubleshooterComponent build() {
      // There is no default for the consumer-lib component; building without one throws naming the
      // missing class.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinkDeviceTroubleshooterComponent(this);
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      // Null is refused immediately.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
