/*
 * Holds one trigger as listed in ServerAPIHealthBoxStatus: a Date abscissa, a TriggerType, icon
 * and value strings, an int priority, a zone and a label. Fields are set once, but the Date is
 * returned as the same object, so calling setTime on it alters this trigger.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class ServerAPITrigger {
	final Date mAbscis;
	final TriggerType mType;
	final String mIcon;
	final String mValue;
	/**
	 * No range applies here, so callers decide how priorities compare.
	 */
	final int mPriority;
	final String mZone;
	final String mLabel;

	public ServerAPITrigger(Date mAbscis, TriggerType mType, String mIcon, String mValue, int mPriority, String mZone, String mLabel) {
		this.mAbscis = mAbscis;
		this.mType = mType;
		this.mIcon = mIcon;
		this.mValue = mValue;
		this.mPriority = mPriority;
		this.mZone = mZone;
		this.mLabel = mLabel;
	}

	public Date getAbscis() {
		return mAbscis;
	}

	public TriggerType getType() {
		return mType;
	}

	public String getIcon() {
		return mIcon;
	}

	public String getValue() {
		return mValue;
	}

	public int getPriority() {
		return mPriority;
	}

	public String getZone() {
		return mZone;
	}

	public String getLabel() {
		return mLabel;
	}

	@Override
	public String toString() {
		return "ServerAPITrigger{" +
				"mAbscis=" + mAbscis + "," +
				"mType=" + mType + "," +
				"mIcon=" + mIcon + "," +
				"mValue=" + mValue + "," +
				"mPriority=" + mPriority + "," +
				"mZone=" + mZone + "," +
				"mLabel=" + mLabel + "}";
	}
}
