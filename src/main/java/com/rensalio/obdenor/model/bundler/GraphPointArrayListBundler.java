/*
 * Stores an ArrayList of GraphPoint under one key through a new GraphPointBundler's collection
 * helpers. On restore it converts the result with CollectionUtils.asArrayList so callers get the
 * ArrayList type they need.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.obdenor.rensonlib.GraphPoint;

import java.util.ArrayList;

/**
 * Lets DashboardBundler treat a list of points as one element when it bundles its data collection.
 */
public class GraphPointArrayListBundler extends BaseBundler<ArrayList<GraphPoint>> {
    @Override
    protected ArrayList<GraphPoint> getFromBundle(Bundle bundle,
                                                  String key) {
        return CollectionUtils.asArrayList(new GraphPointBundler().getCollection(bundle, key));
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               ArrayList<GraphPoint> object) {
        new GraphPointBundler().putCollection(bundle, key, object);
    }
}
