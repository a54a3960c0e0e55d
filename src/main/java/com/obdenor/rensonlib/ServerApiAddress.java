/*
 * Postal address record with a street, house number, PO box, latitude and longitude as ints, a
 * City, a ServerApiCountry and an id string. All eight fields are set in the constructor and
 * exposed through getters, and toString prints them in declaration order.
 */
package com.obdenor.rensonlib;

public final class ServerApiAddress {
	final String mStreet;
	/**
	 * House number and PO box are strings, so values with letters or suffixes pass through
	 * unchanged.
	 */
	final String mHouseNumber;
	final String mPoBox;
	final int mLatitude;
	final int mLongitude;
	final City mCity;
	final ServerApiCountry mCountry;
	final String mId;

	public ServerApiAddress(String mStreet, String mHouseNumber, String mPoBox, int mLatitude, int mLongitude, City mCity, ServerApiCountry mCountry, String mId) {
		this.mStreet = mStreet;
		this.mHouseNumber = mHouseNumber;
		this.mPoBox = mPoBox;
		this.mLatitude = mLatitude;
		this.mLongitude = mLongitude;
		this.mCity = mCity;
		this.mCountry = mCountry;
		this.mId = mId;
	}

	public String getStreet() {
		return mStreet;
	}

	public String getHouseNumber() {
		return mHouseNumber;
	}

	public String getPoBox() {
		return mPoBox;
	}

	public int getLatitude() {
		return mLatitude;
	}

	public int getLongitude() {
		return mLongitude;
	}

	public City getCity() {
		return mCity;
	}

	public ServerApiCountry getCountry() {
		return mCountry;
	}

	public String getId() {
		return mId;
	}

	@Override
	public String toString() {
		return "ServerApiAddress{" +
				"mStreet=" + mStreet + "," +
				"mHouseNumber=" + mHouseNumber + "," +
				"mPoBox=" + mPoBox + "," +
				"mLatitude=" + mLatitude + "," +
				"mLongitude=" + mLongitude + "," +
				"mCity=" + mCity + "," +
				"mCountry=" + mCountry + "," +
				"mId=" + mId + "}";
	}
}
