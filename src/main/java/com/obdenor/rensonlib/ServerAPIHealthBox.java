/*
 * Passed to ServerAPIHealthBoxCallback.onSuccess, it holds a device serial, type and name, a
 * ServerAPIHealthBoxStatus as output, a list of zone ids, and two maps keyed by String that hold
 * ServerAPIZoneInfo and ServerAPIZone entries. Everything is set once in the constructor and
 * returned by reference.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.HashMap;

public final class ServerAPIHealthBox {
	final String mSerial;
	final ServerAPIHealthBoxStatus mOutput;
	/**
	 * The list and the two maps are separate, and nothing here ensures that each id in mZones has
	 * a key in mZone or mZoneViews, so lookups by those ids can return null.
	 */
	final ArrayList<String> mZones;
	final HashMap<String, ServerAPIZoneInfo> mZone;
	final String mDeviceType;
	final String mDeviceName;
	final HashMap<String, ServerAPIZone> mZoneViews;

	public ServerAPIHealthBox(String mSerial, ServerAPIHealthBoxStatus mOutput, ArrayList<String> mZones, HashMap<String, ServerAPIZoneInfo> mZone, String mDeviceType, String mDeviceName, HashMap<String, ServerAPIZone> mZoneViews) {
		this.mSerial = mSerial;
		this.mOutput = mOutput;
		this.mZones = mZones;
		this.mZone = mZone;
		this.mDeviceType = mDeviceType;
		this.mDeviceName = mDeviceName;
		this.mZoneViews = mZoneViews;
	}

	public String getSerial() {
		return mSerial;
	}

	public ServerAPIHealthBoxStatus getOutput() {
		return mOutput;
	}

	public ArrayList<String> getZones() {
		return mZones;
	}

	public HashMap<String, ServerAPIZoneInfo> getZone() {
		return mZone;
	}

	public String getDeviceType() {
		return mDeviceType;
	}

	public String getDeviceName() {
		return mDeviceName;
	}

	public HashMap<String, ServerAPIZone> getZoneViews() {
		return mZoneViews;
	}

	@Override
	public String toString() {
		return "ServerAPIHealthBox{" +
				"mSerial=" + mSerial + "," +
				"mOutput=" + mOutput + "," +
				"mZones=" + mZones + "," +
				"mZone=" + mZone + "," +
				"mDeviceType=" + mDeviceType + "," +
				"mDeviceName=" + mDeviceName + "," +
				"mZoneViews=" + mZoneViews + "}";
	}
}
