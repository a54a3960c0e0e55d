/*
 * One band of a ServerAPIAxes scale, holding an integer min and max, a label and the
 * PollutionLevel paired with it. The bounds are stored unchecked, so min may exceed max and bands
 * may overlap.
 */
package com.obdenor.rensonlib;

public final class ServerAPITick {
	final int mMin;
	final int mMax;
	final String mLabel;
	final PollutionLevel mAP;

	public ServerAPITick(int mMin, int mMax, String mLabel, PollutionLevel mAP) {
		this.mMin = mMin;
		this.mMax = mMax;
		this.mLabel = mLabel;
		this.mAP = mAP;
	}

	public int getMin() {
		return mMin;
	}

	public int getMax() {
		return mMax;
	}

	public String getLabel() {
		return mLabel;
	}

	public PollutionLevel getAP() {
		return mAP;
	}

	@Override
	public String toString() {
		return "ServerAPITick{" +
				"mMin=" + mMin + "," +
				"mMax=" + mMax + "," +
				"mLabel=" + mLabel + "," +
				"mAP=" + mAP + "}";
	}
}
