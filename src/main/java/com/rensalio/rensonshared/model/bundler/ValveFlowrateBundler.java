/*
 * Stores a ValveFlowrate as a string valve, an int subzone and a double flow rate, each under the
 * caller's key plus a fixed suffix.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.ValveFlowrate;

public class ValveFlowrateBundler extends BaseBundler<ValveFlowrate> {

  @Override protected ValveFlowrate getFromBundle(Bundle bundle, String key) {
    // A missing subzone or flowrate entry reads back as 0 or 0.0, the Bundle defaults for getInt
    // and getDouble.
    return new ValveFlowrate(
        bundle.getString(key + VALVE),
        bundle.getInt(key + SUBZONE),
        bundle.getDouble(key + FLOWRATE)
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, ValveFlowrate value) {
    bundle.putString(key + VALVE, value.getValve());
    bundle.putInt(key + SUBZONE, value.getSubzone());
    bundle.putDouble(key + FLOWRATE, value.getFlowrate());
  }

  private static final String VALVE = "valve";
  private static final String SUBZONE = "subzone";
  private static final String FLOWRATE = "flowrate";
}
