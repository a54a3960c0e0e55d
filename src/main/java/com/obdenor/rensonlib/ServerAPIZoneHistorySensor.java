/*
 * One sensor's history inside ServerAPIZoneHistory, made of its SensorType, a unit, a list of
 * Double values and the ServerAPIAxes paired with them. Values are stored as given, and getValue
 * returns the same list.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerAPIZoneHistorySensor {
	final SensorType mIcon;
	final String mUnit;
	final ArrayList<Double> mValue;
	final ServerAPIAxes mAxes;

	public ServerAPIZoneHistorySensor(SensorType mIcon, String mUnit, ArrayList<Double> mValue, ServerAPIAxes mAxes) {
		this.mIcon = mIcon;
		this.mUnit = mUnit;
		this.mValue = mValue;
		this.mAxes = mAxes;
	}

	public SensorType getIcon() {
		return mIcon;
	}

	public String getUnit() {
		return mUnit;
	}

	public ArrayList<Double> getValue() {
		return mValue;
	}

	public ServerAPIAxes getAxes() {
		return mAxes;
	}

	@Override
	public String toString() {
		return "ServerAPIZoneHistorySensor{" +
				"mIcon=" + mIcon + "," +
				"mUnit=" + mUnit + "," +
				"mValue=" + mValue + "," +
				"mAxes=" + mAxes + "}";
	}
}
