/*
 * Stores a Dashboard in a Bundle by combining plain entries with four nested bundlers: graph data,
 * triggers and zones as collections, and the message as a single object. Each part is stored under
 * the caller's key plus its own suffix. On restore each collection is converted with
 * CollectionUtils.asArrayList, because the Dashboard constructor takes ArrayLists. The pollution
 * level goes through EnumUtils.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.PollutionLevel;

public class DashboardBundler extends BaseBundler<Dashboard> {
    /**
     * The nested bundlers are static and shared across all instances and calls.
     */
    private static final GraphPointArrayListBundler DATA_BUNDLER = new GraphPointArrayListBundler();
    private static final MessageBundler MESSAGE_BUNDLER = new MessageBundler();
    private static final ScreenTriggerBundler TRIGGER_BUNDLER = new ScreenTriggerBundler();
    private static final ZoneBundler ZONE_BUNDLER = new ZoneBundler();

    private static final String DATA = "Data";
    private static final String UNIT = "Unit";
    private static final String POLLUTION_LEVEL = "PollutionLevel";
    private static final String TEXT = "Text";
    private static final String TRIGGERS = "Triggers";
    private static final String MESSAGE = "Message";
    private static final String ZONES = "Zones";

    @Override
    protected Dashboard getFromBundle(Bundle bundle,
                                      String key) {
        // Order must match the Dashboard constructor: data, unit, pollution level, text, triggers,
        // message, zones. Data passes through GraphPointArrayListBundler's collection helpers
        // here, so each stored element is itself an ArrayList of points.
        Dashboard dashboard = new Dashboard(CollectionUtils.asArrayList(DATA_BUNDLER.getCollection(bundle,
                                                                                                   key + DATA
                                            )),
                                            bundle.getString(key + UNIT),
                                            EnumUtils.get(bundle,
                                                          key + POLLUTION_LEVEL,
                                                          PollutionLevel.class
                                            ),
                                            bundle.getString(key + TEXT),
                                            CollectionUtils.asArrayList(TRIGGER_BUNDLER.getCollection(bundle,
                                                                                                      key + TRIGGERS
                                            )),
                                            MESSAGE_BUNDLER.getObject(bundle, key + MESSAGE),
                                            CollectionUtils.asArrayList(ZONE_BUNDLER.getCollection(bundle, key + ZONES))
        );
        return dashboard;
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               Dashboard object) {
        // The put order does not affect the result, because every part has its own key. Only the
        // suffix pairing with getFromBundle matters.
        DATA_BUNDLER.putCollection(bundle, key + DATA, object.getData());
        bundle.putString(key + UNIT, object.getUnit());
        EnumUtils.put(bundle, key + POLLUTION_LEVEL, object.getPollutionLevel());
        bundle.putString(key + TEXT, object.getText());
        TRIGGER_BUNDLER.putCollection(bundle, key + TRIGGERS, object.getTriggers());
        MESSAGE_BUNDLER.putObject(bundle, key + MESSAGE, object.getMessage());
        ZONE_BUNDLER.putCollection(bundle, key + ZONES, object.getZones());
    }
}
