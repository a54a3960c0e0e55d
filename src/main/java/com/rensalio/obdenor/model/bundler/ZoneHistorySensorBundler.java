/*
 * Flattens a ZoneHistorySensor into a Bundle: its type, name and unit as direct entries, and its
 * data points, ticks and axes through three shared nested bundlers, each given the prefix plus its
 * own suffix. Reading mirrors writing key for key and turns both returned collections into
 * ArrayLists.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.ZoneHistorySensor;

public class ZoneHistorySensorBundler extends BaseBundler<ZoneHistorySensor> {
	private static final AxesBundler AXES_BUNDLER = new AxesBundler();
	/**
	 * With prefix "h", the points are written under the prefix "hData" and the ticks under
	 * "hTicks", so the two lists never share keys.
	 */
	private static final GraphPointArrayListBundler DATA_BUNDLER = new GraphPointArrayListBundler();
	private static final TickBundler TICK_BUNDLER = new TickBundler();
	private static final String TYPE = "Type";
	private static final String NAME = "Name";
	private static final String UNIT = "Unit";
	private static final String DATA = "Data";
	private static final String TICKS = "Ticks";
	private static final String AXES = "Axes";

	@Override
	protected ZoneHistorySensor getFromBundle(Bundle bundle, String s) {
		// Axes are restored as a single object through getObject, not as a collection.
		return new ZoneHistorySensor(
			EnumUtils.get(bundle, s + TYPE, SensorType.class),
			bundle.getString(s + NAME),
			bundle.getString(s + UNIT),
			CollectionUtils.asArrayList(DATA_BUNDLER.getCollection(bundle, s + DATA)),
			CollectionUtils.asArrayList(TICK_BUNDLER.getCollection(bundle, s + TICKS)),
			AXES_BUNDLER.getObject(bundle, s + AXES));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, ZoneHistorySensor data) {
		EnumUtils.put(bundle, s + TYPE, data.getType());
		bundle.putString(s + NAME, data.getName());
		bundle.putString(s + UNIT, data.getUnit());
		DATA_BUNDLER.putCollection(bundle, s + DATA, data.getData());
		TICK_BUNDLER.putCollection(bundle, s + TICKS, data.getTicks());
		AXES_BUNDLER.putObject(bundle, s + AXES, data.getAxes());
	}
}
