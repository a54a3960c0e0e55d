/*
 * Pairs a text with one ServerAPIMessage as the output held by a ServerAPIZone, and both are set
 * once and may be null.
 */
package com.obdenor.rensonlib;

public final class ServerAPIZoneOutput {
	final String mAIText;
	final ServerAPIMessage mMessage;

	public ServerAPIZoneOutput(String mAIText, ServerAPIMessage mMessage) {
		this.mAIText = mAIText;
		this.mMessage = mMessage;
	}

	public String getAIText() {
		return mAIText;
	}

	public ServerAPIMessage getMessage() {
		return mMessage;
	}

	@Override
	public String toString() {
		return "ServerAPIZoneOutput{" +
				"mAIText=" + mAIText + "," +
				"mMessage=" + mMessage + "}";
	}
}
