/*
 * Declares what the tip message feature needs: a way to obtain its presenter and an injection
 * entry point for TipMessageLayout.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Feature-scoped component that gets its bindings from ObdenorConsumerLibComponent.
 */
@PerFeature
@Component(dependencies = {ObdenorConsumerLibComponent.class})
interface TipMessageComponent {
  TipMessagePresenter presenter();

  void inject(TipMessageLayout tipMessageLayout);
}
