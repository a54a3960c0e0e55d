/*
 * Flattens a GraphPoint into two Bundle entries under a caller-given prefix and rebuilds it from
 * them.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.GraphPoint;

import java.util.Date;

public class GraphPointBundler extends BaseBundler<GraphPoint> {
	private static final String TIMESTAMP = "Timestamp";
	private static final String VALUE = "Value";

	@Override
	protected GraphPoint getFromBundle(Bundle bundle, String s) {
		// The time is kept as epoch milliseconds; with prefix "p" the keys are "pTimestamp" and
		// "pValue".
		return new GraphPoint(new Date(bundle.getLong(s + TIMESTAMP)),
			bundle.getFloat(s + VALUE));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, GraphPoint data) {
		bundle.putLong(s + TIMESTAMP, data.getTimestamp().getTime());
		// Narrowed to float to match the getFloat read in getFromBundle.
		bundle.putFloat(s + VALUE, (float) data.getValue());
	}
}
