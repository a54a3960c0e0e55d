/*
 * Stores a ConstellationRoomSubZone as four Bundle entries under the caller's key plus a suffix,
 * and rebuilds it in constructor order: name, zone type, flow rate, opening. The type goes through
 * EnumUtils. A missing flow rate or opening reads as 0. ConstellationRoomInfoBundler uses this
 * bundler for nested sub-zone collections.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.ConstellationRoomSubZone;
import com.obdenor.rensonlib.ZoneType;

public class ConstellationRoomSubZoneBundler extends BaseBundler<ConstellationRoomSubZone> {
    /**
     * These suffixes are short and may repeat those of other bundlers ("Name", "Type"); the
     * caller's key prefix is what keeps the entries apart.
     */
    private final static String NAME = "Name";
    private final static String TYPE = "Type";
    private final static String FLOWRATE = "Flowrate";
    private final static String OPENING = "Opening";

    @Override
    protected ConstellationRoomSubZone getFromBundle(Bundle bundle,
                                                     String key) {
        ConstellationRoomSubZone zone = new ConstellationRoomSubZone(
                bundle.getString(key + NAME),
                EnumUtils.get(bundle, key + TYPE, ZoneType.class),
                bundle.getDouble(key + FLOWRATE),
                bundle.getInt(key + OPENING)
        );
        return zone;
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               ConstellationRoomSubZone object) {
        bundle.putString(key + NAME, object.getName());
        EnumUtils.put(bundle, key + TYPE, object.getType());
        bundle.putDouble(key + FLOWRATE, object.getFlowrate());
        bundle.putInt(key + OPENING, object.getOpening());
    }
}
