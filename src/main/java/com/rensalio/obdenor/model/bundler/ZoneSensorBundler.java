/*
 * Converts a ZoneSensor to and from Bundle entries keyed by a caller-given prefix plus one suffix
 * per field. The enum type and pollution level go through EnumUtils; the remaining fields use
 * typed Bundle calls, so a missing string key reads as null and a missing value as 0.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.ZoneSensor;

public class ZoneSensorBundler extends BaseBundler<ZoneSensor> {
	private static final String TYPE = "Type";
	private static final String NAME = "Name";
	private static final String UNIT = "Unit";
	private static final String VALUE = "Value";
	private static final String POLLUTION_LEVEL = "PollutionLevel";
	private static final String TEXT = "Text";
	private static final String TITLE = "Title";
	private static final String SUBTITLE = "Subtitle";

	@Override
	protected ZoneSensor getFromBundle(Bundle bundle, String s) {
		// The value is read with getFloat, matching the float cast in putInBundle, so both
		// directions agree on the stored type.
		return new ZoneSensor(EnumUtils.get(bundle, s + TYPE, SensorType.class),
			bundle.getString(s + NAME),
			bundle.getString(s + UNIT),
			bundle.getFloat(s + VALUE),
			EnumUtils.get(bundle, s + POLLUTION_LEVEL, PollutionLevel.class),
			bundle.getString(s + TEXT),
			bundle.getString(s + TITLE),
			bundle.getString(s + SUBTITLE));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, ZoneSensor data) {
		EnumUtils.put(bundle, s + TYPE, data.getType());
		bundle.putString(s + NAME, data.getName());
		bundle.putString(s + UNIT, data.getUnit());
		bundle.putFloat(s + VALUE, (float) data.getValue());
		EnumUtils.put(bundle, s + POLLUTION_LEVEL, data.getPollutionLevel());
		bundle.putString(s + TEXT, data.getText());
		bundle.putString(s + TITLE, data.getTitle());
		bundle.putString(s + SUBTITLE, data.getSubtitle());
	}
}
