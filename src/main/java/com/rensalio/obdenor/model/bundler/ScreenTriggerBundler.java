/*
 * Converts a ScreenTrigger to and from Bundle entries, one per field, each keyed by the caller's
 * prefix plus a suffix constant. Plain fields use the matching typed Bundle call, the four enum
 * fields go through EnumUtils, and the timestamp is kept as epoch milliseconds. getFromBundle and
 * putInBundle must use the same suffixes, or the plain fields come back as Bundle defaults such as
 * 0 or null.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.ManualMode;
import com.obdenor.rensonlib.ScreenTrigger;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.TriggerType;
import com.obdenor.rensonlib.ZoneType;

import java.util.Date;

public class ScreenTriggerBundler extends BaseBundler<ScreenTrigger> {
	private static final String TIMESTAMP = "Timestamp";
	private static final String ZONE = "Zone";
	private static final String TYPE = "Type";
	private static final String PRIORITY = "Priority";
	private static final String TITLE = "Title";
	private static final String ZONE_TYPE = "ZoneType";
	private static final String SENSOR_TYPE = "SensorType";
	private static final String MANUAL_MODE = "ManualMode";
	private static final String VALUE = "Value";

	@Override
	protected ScreenTrigger getFromBundle(Bundle bundle, String s) {
		// An absent timestamp key reads as 0, which gives the epoch Date rather than null.
		return new ScreenTrigger(new Date(bundle.getLong(s + TIMESTAMP)),
			bundle.getString(s + ZONE),
			EnumUtils.get(bundle, s + TYPE, TriggerType.class),
			bundle.getInt(s + PRIORITY),
			bundle.getString(s + TITLE),
			EnumUtils.get(bundle, s + ZONE_TYPE, ZoneType.class),
			EnumUtils.get(bundle, s + SENSOR_TYPE, SensorType.class),
			EnumUtils.get(bundle, s + MANUAL_MODE, ManualMode.class),
			bundle.getString(s + VALUE));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, ScreenTrigger data) {
		bundle.putLong(s + TIMESTAMP, data.getTimestamp().getTime());
		bundle.putString(s + ZONE, data.getZone());
		EnumUtils.put(bundle, s + TYPE, data.getType());
		// Priority is an int read back with getInt, so a missing key yields 0.
		bundle.putInt(s + PRIORITY, data.getPriority());
		bundle.putString(s + TITLE, data.getTitle());
		EnumUtils.put(bundle, s + ZONE_TYPE, data.getZoneType());
		EnumUtils.put(bundle, s + SENSOR_TYPE, data.getSensorType());
		EnumUtils.put(bundle, s + MANUAL_MODE, data.getManualMode());
		bundle.putString(s + VALUE, data.getValue());
	}
}
