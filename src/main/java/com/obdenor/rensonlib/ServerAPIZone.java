/*
 * Passed to ServerAPIZoneCallback.onSuccess, it holds a DeviceType, a serial, its
 * ServerAPIZoneInfo, a list of sensor ids, a map of ServerAPIZoneSensor keyed by String and a
 * ServerAPIZoneOutput. ServerAPIHealthBox also keeps these in its mZoneViews map.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.HashMap;

public final class ServerAPIZone {
	final DeviceType mDeviceType;
	final String mSerial;
	final ServerAPIZoneInfo mZone;
	/**
	 * Nothing links this list to the keys of mSensor, so code that looks up each listed id in
	 * mSensor must allow for a null result.
	 */
	final ArrayList<String> mSensors;
	final HashMap<String, ServerAPIZoneSensor> mSensor;
	final ServerAPIZoneOutput mOutput;

	public ServerAPIZone(DeviceType mDeviceType, String mSerial, ServerAPIZoneInfo mZone, ArrayList<String> mSensors, HashMap<String, ServerAPIZoneSensor> mSensor, ServerAPIZoneOutput mOutput) {
		this.mDeviceType = mDeviceType;
		this.mSerial = mSerial;
		this.mZone = mZone;
		this.mSensors = mSensors;
		this.mSensor = mSensor;
		this.mOutput = mOutput;
	}

	public DeviceType getDeviceType() {
		return mDeviceType;
	}

	public String getSerial() {
		return mSerial;
	}

	public ServerAPIZoneInfo getZone() {
		return mZone;
	}

	public ArrayList<String> getSensors() {
		return mSensors;
	}

	public HashMap<String, ServerAPIZoneSensor> getSensor() {
		return mSensor;
	}

	public ServerAPIZoneOutput getOutput() {
		return mOutput;
	}

	@Override
	public String toString() {
		return "ServerAPIZone{" +
				"mDeviceType=" + mDeviceType + "," +
				"mSerial=" + mSerial + "," +
				"mZone=" + mZone + "," +
				"mSensors=" + mSensors + "," +
				"mSensor=" + mSensor + "," +
				"mOutput=" + mOutput + "}";
	}
}
