/*
 * Bundles a collection of Zones by passing it to a new ZoneBundler, and returns whatever that
 * bundler's getCollection yields without copying it into another list.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;

public class ZonesBundler extends BaseBundler<Collection<Zone>> {
	@Override
	protected Collection<Zone> getFromBundle(Bundle bundle, String s) {
		return new ZoneBundler().getCollection(bundle, s);
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, Collection<Zone> data) {
		new ZoneBundler().putCollection(bundle, s, data);
	}
}
