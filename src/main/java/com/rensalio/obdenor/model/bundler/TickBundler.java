/*
 * Saves a Tick's integer bounds, label and pollution level into a Bundle under a caller-given
 * prefix and rebuilds the Tick from the same keys.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.Tick;

public class TickBundler extends BaseBundler<Tick> {
	private static final String MIN = "Min";
	private static final String MAX = "Max";
	private static final String LABEL = "Label";
	private static final String POLLUTION_LEVEL = "PollutionLevel";

	@Override
	protected Tick getFromBundle(Bundle bundle, String s) {
		// Missing Min or Max keys come back as 0 from getInt; with prefix "t" the bounds live
		// under "tMin" and "tMax".
		return new Tick(bundle.getInt(s + MIN),
			bundle.getInt(s + MAX),
			bundle.getString(s + LABEL),
			EnumUtils.get(bundle, s + POLLUTION_LEVEL, PollutionLevel.class));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, Tick data) {
		bundle.putInt(s + MIN, data.getMin());
		bundle.putInt(s + MAX, data.getMax());
		bundle.putString(s + LABEL, data.getLabel());
		EnumUtils.put(bundle, s + POLLUTION_LEVEL, data.getPollutionLevel());
	}
}
