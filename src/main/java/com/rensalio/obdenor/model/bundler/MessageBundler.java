/*
 * Writes each field of a Message into a Bundle under a key made by appending a fixed suffix to a
 * caller-given prefix, and reads them back in the Message constructor's argument order. Enum
 * fields go through EnumUtils, which is given the enum class so it can restore the value.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.ActionType;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.MessageType;

public class MessageBundler extends BaseBundler<Message> {
	private static final String ID = "Id";
	private static final String TYPE = "Type";
	private static final String TEXT = "Text";
	private static final String ACTION = "Action";
	private static final String ZONE = "Zone";
	private static final String URL = "Url";
	private static final String OPTIONS = "Options";

	@Override
	protected Message getFromBundle(Bundle bundle, String s) {
		// The arguments must stay in this constructor order; with prefix "m" the id comes from
		// "mId" and the options list from "mOptions".
		return new Message(bundle.getString(s + ID),
			EnumUtils.get(bundle, s + TYPE, MessageType.class),
			bundle.getString(s + TEXT),
			EnumUtils.get(bundle, s + ACTION, ActionType.class),
			bundle.getString(s + ZONE),
			bundle.getString(s + URL),
			bundle.getStringArrayList(s + OPTIONS));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, Message data) {
		bundle.putString(s + ID, data.getId());
		EnumUtils.put(bundle, s + TYPE, data.getType());
		bundle.putString(s + TEXT, data.getText());
		EnumUtils.put(bundle, s + ACTION, data.getAction());
		bundle.putString(s + ZONE, data.getZone());
		bundle.putString(s + URL, data.getUrl());
		bundle.putStringArrayList(s + OPTIONS, data.getOptions());
	}
}
