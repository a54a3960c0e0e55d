/*
 * Holds one sensor's current reading in a ServerAPIZone, where its mSensor map keys it by id. It
 * carries a SensorType, an int value with a unit, a title and subtitle, and a PollutionLevel with
 * its label text, all set once in the constructor.
 */
package com.obdenor.rensonlib;

public final class ServerAPIZoneSensor {
	final SensorType mIcon;
	/**
	 * Stored as an int, unlike the Double values in ServerAPIZoneHistorySensor.
	 */
	final int mValue;
	final String mUnit;
	final String mTitle;
	final PollutionLevel mAP;
	final String mSubtitle;
	final String mAPlabel;

	public ServerAPIZoneSensor(SensorType mIcon, int mValue, String mUnit, String mTitle, PollutionLevel mAP, String mSubtitle, String mAPlabel) {
		this.mIcon = mIcon;
		this.mValue = mValue;
		this.mUnit = mUnit;
		this.mTitle = mTitle;
		this.mAP = mAP;
		this.mSubtitle = mSubtitle;
		this.mAPlabel = mAPlabel;
	}

	public SensorType getIcon() {
		return mIcon;
	}

	public int getValue() {
		return mValue;
	}

	public String getUnit() {
		return mUnit;
	}

	public String getTitle() {
		return mTitle;
	}

	public PollutionLevel getAP() {
		return mAP;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public String getAPlabel() {
		return mAPlabel;
	}

	@Override
	public String toString() {
		return "ServerAPIZoneSensor{" +
				"mIcon=" + mIcon + "," +
				"mValue=" + mValue + "," +
				"mUnit=" + mUnit + "," +
				"mTitle=" + mTitle + "," +
				"mAP=" + mAP + "," +
				"mSubtitle=" + mSubtitle + "," +
				"mAPlabel=" + mAPlabel + "}";
	}
}
