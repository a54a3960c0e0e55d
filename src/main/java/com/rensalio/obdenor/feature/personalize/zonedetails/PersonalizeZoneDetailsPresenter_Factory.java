/*
 * Each get constructs a new presenter through its no-argument constructor and fills its fields
 * through the injector, so two calls never return the same presenter.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class PersonalizeZoneDetailsPresenter_Factory
    implements Factory<PersonalizeZoneDetailsPresenter> {
  private final MembersInjector<PersonalizeZoneDetailsPresenter>
      personalizeZoneDetailsPresenterMembersInjector;

  public PersonalizeZoneDetailsPresenter_Factory(
      MembersInjector<PersonalizeZoneDetailsPresenter>
          personalizeZoneDetailsPresenterMembersInjector) {
    this.personalizeZoneDetailsPresenterMembersInjector =
        personalizeZoneDetailsPresenterMembersInjector;
  }

  @Override
  public PersonalizeZoneDetailsPresenter get() {
    // injectMembers fills the fields and returns the same instance it was given.
    return MembersInjectors.injectMembers(
        personalizeZoneDetailsPresenterMembersInjector, new PersonalizeZoneDetailsPresenter());
  }

  public static Factory<PersonalizeZoneDetailsPresenter> create(
      MembersInjector<PersonalizeZoneDetailsPresenter>
          personalizeZoneDetailsPresenterMembersInjector) {
    return new PersonalizeZoneDetailsPresenter_Factory(
        personalizeZoneDetailsPresenterMembersInjector);
  }
}
