/*
 * Packs a room and a zone name into a fragment's argument bundle and later unpacks them into the
 * fragment's fields. The constructor fills the bundle, and build attaches it to a new or a
 * supplied fragment. injectArguments reads the values back and fails fast when the bundle or a
 * required key is missing.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ConstellationRoomInfoBundler;
import com.obdenor.rensonlib.ConstellationRoomInfo;

public final class PersonalizeZoneIconFragmentBuilder {
  private final Bundle mArguments = new Bundle();
  private static final ConstellationRoomInfoBundler roomBundler = new ConstellationRoomInfoBundler();

  public PersonalizeZoneIconFragmentBuilder(ConstellationRoomInfo room,
      String zoneName) {
    // This marker key records that a room was stored, because the room itself is written through
    // the bundler under a different key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room", true);
    roomBundler.put("room", room, mArguments);
    mArguments.putString("zoneName", zoneName);
  }

  public static PersonalizeZoneIconFragment newPersonalizeZoneIconFragment(ConstellationRoomInfo room,
      String zoneName) {
    return new PersonalizeZoneIconFragmentBuilder(room, zoneName).build();
  }

  public static final void injectArguments(PersonalizeZoneIconFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without the builder has no arguments, and that is reported here before
    // any key lookup.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("zoneName")) {
      throw new IllegalStateException("required argument zoneName is not set");
    }
    fragment.zoneName = args.getString("zoneName");
    // The room's presence is checked through its marker key, not through the key the bundler
    // wrote.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room")) {
      throw new IllegalStateException("required argument room is not set");
    }
    // room is not declared in the fragment class shown, so it comes from the parent fragment.
    fragment.room = roomBundler.get("room", args);
  }

  public PersonalizeZoneIconFragment build() {
    PersonalizeZoneIconFragment fragment = new PersonalizeZoneIconFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply a subclass instance, which receives the same arguments and is returned
   * with its own type.
   */
  public <F extends PersonalizeZoneIconFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
