/*
 * Saves and restores the fragment's zoneName field in a Bundle under the key "zoneName", chaining
 * to the parent class's saved fields through super.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

public class PersonalizeZoneDetailsFragment$$Icepick<T extends com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragment> extends icepick.Injector.Object<T> {
  private static final java.util.Map<java.lang.String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<>();
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, android.os.Bundle state) {
    // With no saved state, as on first creation, the fields are left untouched.
    if (state == null) return;
    target.zoneName = H.getString(state, "zoneName");
    super.restore(target, state);
  }

  @Override public void save(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putString(state, "zoneName", target.zoneName);
  }
}
