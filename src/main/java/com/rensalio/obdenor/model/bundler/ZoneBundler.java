/*
 * Stores a Zone in a Bundle, field by field, under a caller-given prefix, and nests its sensors
 * and message by handing longer prefixes to other bundlers. The two shared static bundlers are
 * used in both directions, so sensors written by putCollection are read back by getCollection with
 * the same prefix. Enum fields go through EnumUtils and the update time is kept as epoch
 * milliseconds.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneType;

import java.util.Date;

public class ZoneBundler extends BaseBundler<Zone> {
	/**
	 * Shared across calls; the nested prefix keeps keys apart, so with prefix "z" the message text
	 * lands at "zMessageText" while the zone's own text sits at "zText".
	 */
	private static final MessageBundler MESSAGE_BUNDLER = new MessageBundler();
	private static final ZoneSensorBundler SENSOR_BUNDLER = new ZoneSensorBundler();
	private static final String ZONE = "Zone";
	private static final String NAME = "Name";
	private static final String TYPE = "Type";
	private static final String POLLUTION_LEVEL = "PollutionLevel";
	private static final String VENTILATION_LEVEL = "VentilationLevel";
	private static final String SENSORS = "Sensors";
	private static final String TEXT = "Text";
	private static final String MESSAGE = "Message";
	private static final String LAST_UPDATE_TIME = "LastUpdateTime";

	@Override
	protected Zone getFromBundle(Bundle bundle, String s) {
		// The sensors are copied into an ArrayList before they reach the Zone constructor.
		return new Zone(
			bundle.getString(s + ZONE),
			bundle.getString(s + NAME),
			EnumUtils.get(bundle, s + TYPE, ZoneType.class),
			EnumUtils.get(bundle, s + POLLUTION_LEVEL, PollutionLevel.class),
			EnumUtils.get(bundle, s + VENTILATION_LEVEL, ProfileType.class),
			CollectionUtils.asArrayList(SENSOR_BUNDLER.getCollection(bundle, s + SENSORS)),
			bundle.getString(s + TEXT),
			MESSAGE_BUNDLER.getObject(bundle, s + MESSAGE),
			new Date(bundle.getLong(s + LAST_UPDATE_TIME)));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, Zone data) {
		bundle.putString(s + ZONE, data.getZone());
		bundle.putString(s + NAME, data.getName());
		EnumUtils.put(bundle, s + TYPE, data.getType());
		EnumUtils.put(bundle, s + POLLUTION_LEVEL, data.getPollutionLevel());
		EnumUtils.put(bundle, s + VENTILATION_LEVEL, data.getVentilationLevel());
		SENSOR_BUNDLER.putCollection(bundle, s + SENSORS, data.getSensors());
		bundle.putString(s + TEXT, data.getText());
		MESSAGE_BUNDLER.putObject(bundle, s + MESSAGE, data.getMessage());
		bundle.putLong(s + LAST_UPDATE_TIME, data.getLastUpdateTime().getTime());
	}
}
