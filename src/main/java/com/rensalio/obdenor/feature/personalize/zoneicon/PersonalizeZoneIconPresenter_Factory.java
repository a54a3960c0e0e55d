/*
 * Creates presenters for the component. Each get() constructs a new presenter and runs the members
 * injector on it before returning, so callers receive an instance with its fields already set.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonalizeZoneIconPresenter_Factory implements Factory<PersonalizeZoneIconPresenter> {
  private final MembersInjector<PersonalizeZoneIconPresenter> personalizeZoneIconPresenterMembersInjector;

  public PersonalizeZoneIconPresenter_Factory(MembersInjector<PersonalizeZoneIconPresenter> personalizeZoneIconPresenterMembersInjector) {
    this.personalizeZoneIconPresenterMembersInjector = personalizeZoneIconPresenterMembersInjector;
  }

  @Override
  public PersonalizeZoneIconPresenter get() {
    // injectMembers returns the same instance it was given, after filling its fields.
    return MembersInjectors.injectMembers(personalizeZoneIconPresenterMembersInjector, new PersonalizeZoneIconPresenter());
  }

  public static Factory<PersonalizeZoneIconPresenter> create(MembersInjector<PersonalizeZoneIconPresenter> personalizeZoneIconPresenterMembersInjector) {
    return new PersonalizeZoneIconPresenter_Factory(personalizeZoneIconPresenterMembersInjector);
  }
}
