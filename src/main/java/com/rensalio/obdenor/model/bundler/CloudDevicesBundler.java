/*
 * Bundles a collection of CloudDevice by handing it to a new CloudDeviceBundler's collection
 * helpers. Keys for each element are derived from the given key by those helpers.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

/**
 * Lets a Collection of devices be stored as one bundled value, for example as a single saved
 * field.
 */
public class CloudDevicesBundler extends BaseBundler<Collection<CloudDevice>> {
    @Override
    protected Collection<CloudDevice> getFromBundle(Bundle bundle,
                                                    String key) {
        return new CloudDeviceBundler().getCollection(bundle, key);
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               Collection<CloudDevice> collection) {
        new CloudDeviceBundler().putCollection(bundle, key, collection);
    }
}
