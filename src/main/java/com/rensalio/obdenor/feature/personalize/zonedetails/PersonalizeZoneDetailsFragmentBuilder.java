/*
 * Packs the boosting flag and the room into the fragment's argument Bundle, and injectArguments
 * reads them back into the fragment's fields. The room is stored through
 * ConstellationRoomInfoBundler. Its presence is recorded under a separate boolean marker key, and
 * injectArguments checks that marker rather than the "room" entry.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

@SuppressWarnings("all")
public final class PersonalizeZoneDetailsFragmentBuilder {
  private static final com.rensalio.obdenor.model.bundler.ConstellationRoomInfoBundler bundler = new com.rensalio.obdenor.model.bundler.ConstellationRoomInfoBundler();
  private final android.os.Bundle mArguments;

  public PersonalizeZoneDetailsFragmentBuilder(boolean boosting, com.obdenor.rensonlib.ConstellationRoomInfo room) {
    mArguments = new android.os.Bundle();
    mArguments.putBoolean("boosting", boosting);
    // The marker is set to true whatever room value is passed.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room", true);
    bundler.put("room", room, mArguments);
  }

  /**
   * Create a new PersonalizeZoneDetailsFragment with the given arguments
   */
  public static PersonalizeZoneDetailsFragment newPersonalizeZoneDetailsFragment(boolean boosting,
      com.obdenor.rensonlib.ConstellationRoomInfo room) {
    return new PersonalizeZoneDetailsFragmentBuilder(boosting, room).build();
  }

  /**
   * Inject the supplied {@code fragment} with the current arguments.
   */
  public static final void injectArguments(PersonalizeZoneDetailsFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    // This is thrown when the fragment was created without these arguments.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("boosting")) {
      throw new IllegalStateException("required argument boosting is not set");
    }
    fragment.boosting = args.getBoolean("boosting");
    // Presence is checked by the marker key. The value is read back through the same static
    // bundler and cast to ConstellationRoomInfo.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room")) {
      throw new IllegalStateException("required argument room is not set");
    }
    fragment.room = (com.obdenor.rensonlib.ConstellationRoomInfo) bundler.get("room", args);
  }

  public PersonalizeZoneDetailsFragment build() {
    PersonalizeZoneDetailsFragment fragment = new PersonalizeZoneDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments.
   */
  public <F extends PersonalizeZoneDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
