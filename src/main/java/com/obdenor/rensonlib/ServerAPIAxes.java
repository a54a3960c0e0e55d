/*
 * Describes a chart axis with integer y bounds, a title, a subtitle and a list of ServerAPITick
 * bands, and ServerAPIZoneHistorySensor holds one. Values are stored as given, with no check that
 * mYmin is below mYmax.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerAPIAxes {
	final int mYmin;
	final int mYmax;
	final String mTitle;
	final String mSubtitle;
	final ArrayList<ServerAPITick> mTicks;

	public ServerAPIAxes(int mYmin, int mYmax, String mTitle, String mSubtitle, ArrayList<ServerAPITick> mTicks) {
		this.mYmin = mYmin;
		this.mYmax = mYmax;
		this.mTitle = mTitle;
		this.mSubtitle = mSubtitle;
		this.mTicks = mTicks;
	}

	public int getYmin() {
		return mYmin;
	}

	public int getYmax() {
		return mYmax;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	/**
	 * Returns the stored list itself, so edits made through it show up for every holder of this
	 * object.
	 */
	public ArrayList<ServerAPITick> getTicks() {
		return mTicks;
	}

	@Override
	public String toString() {
		return "ServerAPIAxes{" +
				"mYmin=" + mYmin + "," +
				"mYmax=" + mYmax + "," +
				"mTitle=" + mTitle + "," +
				"mSubtitle=" + mSubtitle + "," +
				"mTicks=" + mTicks + "}";
	}
}
