/*
 * Bundles a collection of ConstellationRoomInfo through a new ConstellationRoomInfoBundler's
 * collection helpers. Nested sub-zones are handled inside the element bundler.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

/**
 * Lets a whole room list be stored as one bundled value, for example as a single saved field.
 */
public class ConstellationRoomInfosBundler extends BaseBundler<Collection<ConstellationRoomInfo>> {
    @Override
    protected Collection<ConstellationRoomInfo> getFromBundle(Bundle bundle,
                                                              String key) {
        return new ConstellationRoomInfoBundler().getCollection(bundle, key);
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               Collection<ConstellationRoomInfo> collection) {
        new ConstellationRoomInfoBundler().putCollection(bundle, key, collection);
    }
}
