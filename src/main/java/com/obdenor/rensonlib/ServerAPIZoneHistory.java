/*
 * Passed to ServerAPIZoneHistoryCallback.onSuccess, it holds a list of sensor ids, a map from id
 * to ServerAPIZoneHistorySensor, and one list of Date abscissas. ServerAPIZoneHistorySensor holds
 * values without dates and this class holds the only Date list, yet no length check links them.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ServerAPIZoneHistory {
	final ArrayList<String> mSensors;
	final HashMap<String, ServerAPIZoneHistorySensor> mSensor;
	final ArrayList<Date> mAbscis;

	public ServerAPIZoneHistory(ArrayList<String> mSensors, HashMap<String, ServerAPIZoneHistorySensor> mSensor, ArrayList<Date> mAbscis) {
		this.mSensors = mSensors;
		this.mSensor = mSensor;
		this.mAbscis = mAbscis;
	}

	public ArrayList<String> getSensors() {
		return mSensors;
	}

	public HashMap<String, ServerAPIZoneHistorySensor> getSensor() {
		return mSensor;
	}

	public ArrayList<Date> getAbscis() {
		return mAbscis;
	}

	@Override
	public String toString() {
		return "ServerAPIZoneHistory{" +
				"mSensors=" + mSensors + "," +
				"mSensor=" + mSensor + "," +
				"mAbscis=" + mAbscis + "}";
	}
}
