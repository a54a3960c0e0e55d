/*
 * Holds a labelled series made of a list of Date abscissas and a list of Double values with a unit
 * string, as carried inside ServerAPIHealthBoxStatus. The constructor does not check that both
 * lists have the same length, so code that pairs them by index must handle a mismatch.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

public final class ServerAPIGraph {
	final String mLabel;
	final String mUnit;
	final ArrayList<Date> mAbscis;
	final ArrayList<Double> mValue;

	public ServerAPIGraph(String mLabel, String mUnit, ArrayList<Date> mAbscis, ArrayList<Double> mValue) {
		this.mLabel = mLabel;
		this.mUnit = mUnit;
		this.mAbscis = mAbscis;
		this.mValue = mValue;
	}

	public String getLabel() {
		return mLabel;
	}

	public String getUnit() {
		return mUnit;
	}

	public ArrayList<Date> getAbscis() {
		return mAbscis;
	}

	public ArrayList<Double> getValue() {
		return mValue;
	}

	@Override
	public String toString() {
		return "ServerAPIGraph{" +
				"mLabel=" + mLabel + "," +
				"mUnit=" + mUnit + "," +
				"mAbscis=" + mAbscis + "," +
				"mValue=" + mValue + "}";
	}
}
