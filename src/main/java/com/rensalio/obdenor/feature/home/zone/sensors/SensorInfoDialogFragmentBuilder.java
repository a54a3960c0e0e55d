/*
 * Collects the dialog's arguments in a Bundle and later copies them back onto the fragment's
 * fields. The constructor takes the required sensor type name, and the chained setters add
 * optional values. build attaches the bundle to a new or supplied fragment, and injectArguments
 * reads the same keys back. Ticks are stored through a shared TicksBundler, with a separate
 * boolean key recording that they were stored.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.TicksBundler;
import com.obdenor.rensonlib.Tick;

import java.util.Collection;

public final class SensorInfoDialogFragmentBuilder {
  /**
   * A single static bundler is shared by all builders. It writes and reads the ticks under the
   * "ticks" key.
   */
  private static final TicksBundler ticksBundler = new TicksBundler();

  /**
   * Both build methods attach this same Bundle object. Fragments built from one builder therefore
   * share it.
   */
  private final Bundle mArguments = new Bundle();

  public SensorInfoDialogFragmentBuilder(String sensorTypeEnumName) {
    mArguments.putString("sensorTypeEnumName", sensorTypeEnumName);
  }

  public static SensorInfoDialogFragment newSensorInfoDialogFragment(
      String sensorTypeEnumName) {
    return new SensorInfoDialogFragmentBuilder(sensorTypeEnumName).build();
  }

  public SensorInfoDialogFragmentBuilder maxValue(int maxValue) {
    mArguments.putInt("maxValue", maxValue);
    return this;
  }

  public SensorInfoDialogFragmentBuilder minValue(int minValue) {
    mArguments.putInt("minValue", minValue);
    return this;
  }

  public SensorInfoDialogFragmentBuilder ticks(Collection<Tick> ticks) {
    // injectArguments reads ticks only when this flag is true. Bundle.getBoolean returns false for
    // a missing key, so if this method never ran, ticks stays null.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.ticks", true);
    ticksBundler.put("ticks", ticks, mArguments);
    return this;
  }

  public SensorInfoDialogFragmentBuilder unit(String unit) {
    mArguments.putString("unit", unit);
    return this;
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks sensorTypeEnumName.
   * Absent optional keys leave their fields at their defaults: 0 for the ints, null for unit and
   * ticks. The optional fields are already set before the missing-name check fails.
   */
  public static final void injectArguments(SensorInfoDialogFragment fragment) {
      Bundle args = fragment.getArguments();
       if (args == null) {
           throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
          );
       }
      if (args != null && args.containsKey("minValue")) {
        fragment.minValue = args.getInt("minValue");
      }
      if (args != null && args.containsKey("unit")) {
        fragment.unit = args.getString("unit");
      }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.ticks")) {
      fragment.ticks = ticksBundler.get("ticks", args);
    }
      if (args != null && args.containsKey("maxValue")) {
        fragment.maxValue = args.getInt("maxValue");
      }
      if (args.containsKey("sensorTypeEnumName")) {
        fragment.sensorTypeEnumName = args.getString("sensorTypeEnumName");
      } else {
        throw new IllegalStateException("required argument sensorTypeEnumName is not set");
      }
  }

  public SensorInfoDialogFragment build() {
    SensorInfoDialogFragment fragment = new SensorInfoDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments, returning it with its own type.
   */
  public <F extends SensorInfoDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
