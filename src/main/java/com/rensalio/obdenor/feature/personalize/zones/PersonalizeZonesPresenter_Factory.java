/*
 * Creates a presenter on each get by calling the no-argument constructor and then applying the
 * members injector, so the library and UI handler fields are set before the presenter is returned.
 * create is the static entry the component uses.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonalizeZonesPresenter_Factory implements Factory<PersonalizeZonesPresenter> {
  private final MembersInjector<PersonalizeZonesPresenter> personalizeZonesPresenterMembersInjector;

  public PersonalizeZonesPresenter_Factory(
      MembersInjector<PersonalizeZonesPresenter> personalizeZonesPresenterMembersInjector) {
    this.personalizeZonesPresenterMembersInjector = personalizeZonesPresenterMembersInjector;
  }

  @Override
  public PersonalizeZonesPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        personalizeZonesPresenterMembersInjector, new PersonalizeZonesPresenter());
  }

  public static Factory<PersonalizeZonesPresenter> create(
      MembersInjector<PersonalizeZonesPresenter> personalizeZonesPresenterMembersInjector) {
    return new PersonalizeZonesPresenter_Factory(personalizeZonesPresenterMembersInjector);
  }
}
