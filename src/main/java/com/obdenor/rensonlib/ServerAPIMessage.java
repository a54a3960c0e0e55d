/*
 * Describes one message with an id, a MessageType, a text, an ActionType, a zone, a url string and
 * a list of option strings. ServerAPIHealthBoxStatus and ServerAPIZoneOutput each hold one.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerAPIMessage {
	final String mId;
	final MessageType mType;
	final String mText;
	final ActionType mAction;
	final String mZone;
	/**
	 * Kept as a raw string, since nothing here parses or checks it as a URL.
	 */
	final String mUrl;
	/**
	 * Stored exactly as passed, even when empty or null, and getOptions returns this same list.
	 */
	final ArrayList<String> mOptions;

	public ServerAPIMessage(String mId, MessageType mType, String mText, ActionType mAction, String mZone, String mUrl, ArrayList<String> mOptions) {
		this.mId = mId;
		this.mType = mType;
		this.mText = mText;
		this.mAction = mAction;
		this.mZone = mZone;
		this.mUrl = mUrl;
		this.mOptions = mOptions;
	}

	public String getId() {
		return mId;
	}

	public MessageType getType() {
		return mType;
	}

	public String getText() {
		return mText;
	}

	public ActionType getAction() {
		return mAction;
	}

	public String getZone() {
		return mZone;
	}

	public String getUrl() {
		return mUrl;
	}

	public ArrayList<String> getOptions() {
		return mOptions;
	}

	@Override
	public String toString() {
		return "ServerAPIMessage{" +
				"mId=" + mId + "," +
				"mType=" + mType + "," +
				"mText=" + mText + "," +
				"mAction=" + mAction + "," +
				"mZone=" + mZone + "," +
				"mUrl=" + mUrl + "," +
				"mOptions=" + mOptions + "}";
	}
}
