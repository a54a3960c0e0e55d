package com.rensalio.obdenor.feature.adddevice.result;

import android.os.Bundle;

/**
 * Packs the two required flags into the fragment's argument Bundle under their field names.
 */
public final class AddDeviceResultFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * These keys must match the names that injectArguments reads back.
   */
  public AddDeviceResultFragmentBuilder(boolean notAdded, boolean notCalibrated) {
    mArguments.putBoolean("notAdded", notAdded);
    mArguments.putBoolean("notCalibrated", notCalibrated);
  }

  /**
   * Creates an instance of {@link AddDeviceResultFragment} via {@link #build()} 
   */
  public static AddDeviceResultFragment newAddDeviceResultFragment(boolean notAdded, boolean notCalibrated) {
    return new AddDeviceResultFragmentBuilder(notAdded, notCalibrated).build();
  }

  /**
   * Inject the supplied {@code fragment} with the current set of arguments.
   */
  public final static void injectArguments(AddDeviceResultFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Both flags are mandatory. A fragment made without this builder fails here instead of
      // silently showing the success layout.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("notAdded")) {
      throw new IllegalStateException("required argument notAdded is not set");
    }
    fragment.notAdded = args.getBoolean("notAdded");
    if (!args.containsKey("notCalibrated")) {
      throw new IllegalStateException("required argument notCalibrated is not set");
    }
    fragment.notCalibrated = args.getBoolean("notCalibrated");
  }

  public AddDeviceResultFragment build() {
    AddDeviceResultFragment fragment = new AddDeviceResultFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the arguments on a supplied {@code AddDeviceResultFragment} instead of creating a new instance.
   * Do note that you can also just call {@code #build()} and then use that instance instead.
   */
  public <F extends AddDeviceResultFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
