/*
 * Carries one trigger entry: a timestamp, a zone, a trigger type, a priority, a title, zone and
 * sensor kinds, a manual mode and a free-text value, all fixed at construction. The getters return
 * the stored references, and toString joins every field into one line for logs.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class ScreenTrigger {
	/**
	 * The Date is kept as it was passed in, and getTimestamp returns that same object, so a caller
	 * that calls setTime on it also changes this trigger.
	 */
	final Date mTimestamp;
	final String mZone;
	final TriggerType mType;
	/**
	 * Priority is a plain int with no range check here, so how triggers are ordered or compared is
	 * left to callers.
	 */
	final int mPriority;
	final String mTitle;
	final ZoneType mZoneType;
	final SensorType mSensorType;
	final ManualMode mManualMode;
	final String mValue;

	public ScreenTrigger(Date mTimestamp, String mZone, TriggerType mType, int mPriority, String mTitle, ZoneType mZoneType, SensorType mSensorType, ManualMode mManualMode, String mValue) {
		this.mTimestamp = mTimestamp;
		this.mZone = mZone;
		this.mType = mType;
		this.mPriority = mPriority;
		this.mTitle = mTitle;
		this.mZoneType = mZoneType;
		this.mSensorType = mSensorType;
		this.mManualMode = mManualMode;
		this.mValue = mValue;
	}

	public Date getTimestamp() {
		return mTimestamp;
	}

	public String getZone() {
		return mZone;
	}

	public TriggerType getType() {
		return mType;
	}

	public int getPriority() {
		return mPriority;
	}

	public String getTitle() {
		return mTitle;
	}

	public ZoneType getZoneType() {
		return mZoneType;
	}

	public SensorType getSensorType() {
		return mSensorType;
	}

	public ManualMode getManualMode() {
		return mManualMode;
	}

	public String getValue() {
		return mValue;
	}

	@Override
	public String toString() {
		return "ScreenTrigger{" +
				"mTimestamp=" + mTimestamp + "," +
				"mZone=" + mZone + "," +
				"mType=" + mType + "," +
				"mPriority=" + mPriority + "," +
				"mTitle=" + mTitle + "," +
				"mZoneType=" + mZoneType + "," +
				"mSensorType=" + mSensorType + "," +
				"mManualMode=" + mManualMode + "," +
				"mValue=" + mValue + "}";
	}
}
