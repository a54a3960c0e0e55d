/*
 * Bundles a whole collection of Ticks by delegating to a fresh TickBundler on each call, and on
 * reading copies the result into an ArrayList through CollectionUtils.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.obdenor.rensonlib.Tick;

import java.util.Collection;

public class TicksBundler extends BaseBundler<Collection<Tick>> {
	@Override
	protected Collection<Tick> getFromBundle(Bundle bundle, String s) {
		return CollectionUtils.asArrayList(new TickBundler().getCollection(bundle, s));
	}

	@Override
	protected void putInBundle(Bundle bundle, String s, Collection<Tick> data) {
		new TickBundler().putCollection(bundle, s, data);
	}
}
