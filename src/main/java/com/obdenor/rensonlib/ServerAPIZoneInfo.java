/*
 * Names a zone and gives its ZoneType and one ServerAPIZoneInfoParameter. ServerAPIHealthBox maps
 * ids to it and ServerAPIZone embeds one. Fields are fixed at construction and may be null.
 */
package com.obdenor.rensonlib;

public final class ServerAPIZoneInfo {
	final String mName;
	final ZoneType mType;
	final ServerAPIZoneInfoParameter mParameter;

	public ServerAPIZoneInfo(String mName, ZoneType mType, ServerAPIZoneInfoParameter mParameter) {
		this.mName = mName;
		this.mType = mType;
		this.mParameter = mParameter;
	}

	public String getName() {
		return mName;
	}

	public ZoneType getType() {
		return mType;
	}

	public ServerAPIZoneInfoParameter getParameter() {
		return mParameter;
	}

	@Override
	public String toString() {
		return "ServerAPIZoneInfo{" +
				"mName=" + mName + "," +
				"mType=" + mType + "," +
				"mParameter=" + mParameter + "}";
	}
}
