/*
 * Fills FAQPresenter's obdenorConsumerLib field from a provider. injectMembers throws on a null
 * target, while the static helper sets the field on a given instance without that check. Every
 * injection calls the provider again instead of reusing an earlier value.
 */
package com.rensalio.obdenor.feature.support.faq;

import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQPresenter_MembersInjector implements MembersInjector<FAQPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  public FAQPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
  }

  public static MembersInjector<FAQPresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    return new FAQPresenter_MembersInjector(obdenorConsumerLibProvider);
  }

  @Override
  public void injectMembers(FAQPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In the FAQ component this provider asks the parent component and throws NullPointerException
    // if the parent returns null.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectObdenorConsumerLib(FAQPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }
}
