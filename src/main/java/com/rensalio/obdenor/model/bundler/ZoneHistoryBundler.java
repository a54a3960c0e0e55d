/*
 * Saves a ZoneHistory as its zone string plus a sensor collection written by a shared
 * ZoneHistorySensorBundler under the prefix followed by "Sensors", and rebuilds it from those
 * entries.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.obdenor.rensonlib.ZoneHistory;

public class ZoneHistoryBundler extends BaseBundler<ZoneHistory> {
	private static final ZoneHistorySensorBundler SENSOR_BUNDLER = new ZoneHistorySensorBundler();
	private static final String SENSORS = "Sensors";
	private static final String ZONE = "Zone";

	@Override
	protected ZoneHistory getFromBundle(Bundle bundle, String s) {
		// The sensor collection is copied into an ArrayList before the ZoneHistory is built.
		return new ZoneHistory(CollectionUtils.asArrayList(SENSOR_BUNDLER.getCollection(bundle, s + SENSORS)),
			bundle.getString(s + ZONE));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, ZoneHistory data) {
		bundle.putString(s + ZONE, data.getZone());
		SENSOR_BUNDLER.putCollection(bundle, s + SENSORS, data.getSensors());
	}
}
