/*
 * Holds a zone's PollutionLevel, ProfileType and a Date, all set once. getTime returns the stored
 * Date object itself, so changing it through setTime also changes this instance.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class ServerAPIZoneInfoParameter {
	final PollutionLevel mAP;
	final ProfileType mProfile;
	final Date mTime;

	public ServerAPIZoneInfoParameter(PollutionLevel mAP, ProfileType mProfile, Date mTime) {
		this.mAP = mAP;
		this.mProfile = mProfile;
		this.mTime = mTime;
	}

	public PollutionLevel getAP() {
		return mAP;
	}

	public ProfileType getProfile() {
		return mProfile;
	}

	public Date getTime() {
		return mTime;
	}

	@Override
	public String toString() {
		return "ServerAPIZoneInfoParameter{" +
				"mAP=" + mAP + "," +
				"mProfile=" + mProfile + "," +
				"mTime=" + mTime + "}";
	}
}
