/*
 * Groups what ServerAPIHealthBox exposes as its output: a PollutionLevel, a ServerAPIGraph series,
 * a text, one ServerAPIMessage and a list of ServerAPITrigger entries. All five are fixed at
 * construction, and the trigger list is handed out by reference.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerAPIHealthBoxStatus {
	final PollutionLevel mAP;
	final ServerAPIGraph mGraph;
	final String mAIText;
	final ServerAPIMessage mMessage;
	/**
	 * Entries keep whatever order the list had when it was passed in, since nothing here sorts
	 * them by priority or time.
	 */
	final ArrayList<ServerAPITrigger> mTrigger;

	public ServerAPIHealthBoxStatus(PollutionLevel mAP, ServerAPIGraph mGraph, String mAIText, ServerAPIMessage mMessage, ArrayList<ServerAPITrigger> mTrigger) {
		this.mAP = mAP;
		this.mGraph = mGraph;
		this.mAIText = mAIText;
		this.mMessage = mMessage;
		this.mTrigger = mTrigger;
	}

	public PollutionLevel getAP() {
		return mAP;
	}

	public ServerAPIGraph getGraph() {
		return mGraph;
	}

	public String getAIText() {
		return mAIText;
	}

	public ServerAPIMessage getMessage() {
		return mMessage;
	}

	public ArrayList<ServerAPITrigger> getTrigger() {
		return mTrigger;
	}

	@Override
	public String toString() {
		return "ServerAPIHealthBoxStatus{" +
				"mAP=" + mAP + "," +
				"mGraph=" + mGraph + "," +
				"mAIText=" + mAIText + "," +
				"mMessage=" + mMessage + "," +
				"mTrigger=" + mTrigger + "}";
	}
}
