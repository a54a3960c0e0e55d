/*
 * Packs the three fragment arguments into a Bundle keyed by the field names, and injectArguments
 * reads them back into the fragment's fields. It throws IllegalStateException when the Bundle is
 * absent or any key is missing, checking profileTypeEnumName, zoneId and pollutionLevelEnumName in
 * that order.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.os.Bundle;

public final class VentilationProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public VentilationProfileFragmentBuilder(String pollutionLevelEnumName,
      String profileTypeEnumName, String zoneId) {
    mArguments.putString("pollutionLevelEnumName", pollutionLevelEnumName);
    mArguments.putString("profileTypeEnumName", profileTypeEnumName);
    mArguments.putString("zoneId", zoneId);
  }

  public static VentilationProfileFragment newVentilationProfileFragment(
      String pollutionLevelEnumName, String profileTypeEnumName, String zoneId) {
    return new VentilationProfileFragmentBuilder(pollutionLevelEnumName, profileTypeEnumName, zoneId).build();
  }

  public static final void injectArguments(VentilationProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is true even for a key stored with a null value, so a null string passes this
    // check and reaches the field as null.
    if (!args.containsKey("profileTypeEnumName")) {
      throw new IllegalStateException("required argument profileTypeEnumName is not set");
    }
    fragment.profileTypeEnumName = args.getString("profileTypeEnumName");
    if (!args.containsKey("zoneId")) {
      throw new IllegalStateException("required argument zoneId is not set");
    }
    fragment.zoneId = args.getString("zoneId");
    if (!args.containsKey("pollutionLevelEnumName")) {
      throw new IllegalStateException("required argument pollutionLevelEnumName is not set");
    }
    fragment.pollutionLevelEnumName = args.getString("pollutionLevelEnumName");
  }

  public VentilationProfileFragment build() {
    VentilationProfileFragment fragment = new VentilationProfileFragment();
    // Every fragment built from this builder instance receives the same Bundle object.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends VentilationProfileFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
