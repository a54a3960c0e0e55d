/*
 * Stores a ConstellationRoomInfo as flat Bundle entries under the caller's key plus a suffix, with
 * its sub-zones stored as a nested collection under key + "SubZones". It rebuilds the object in
 * constructor order. TYPE and ICON are both ZoneType enums, kept in separate entries through
 * EnumUtils. Sub-zones come back through CollectionUtils.asArrayList because the constructor takes
 * an ArrayList.
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ControlType;
import com.obdenor.rensonlib.ZoneType;

public class ConstellationRoomInfoBundler extends BaseBundler<ConstellationRoomInfo> {
    /**
     * One static sub-zone bundler is shared by every instance of this class and by all nested
     * calls.
     */
    private final static ConstellationRoomSubZoneBundler SUB_ZONE_BUNDLER =
            new ConstellationRoomSubZoneBundler();

    private static final String NAME = "Name";
    private static final String ID = "Id";
    private static final String TYPE = "Type";
    private static final String CONTROL_TYPE = "ControlType";
    private static final String VALVE = "Valve";
    private static final String NOMINAL = "NominalValue";
    private static final String SUB_ZONES = "SubZones";
    private static final String OPENING = "Opening";
    private static final String OFFSET = "Offset";
    private static final String ICON = "Icon";

    @Override
    protected ConstellationRoomInfo getFromBundle(Bundle bundle,
                                                  String key) {
        // Order must match the constructor: name, id, type, control type, valve, nominal,
        // sub-zones, opening, offset, icon. Missing doubles and ints read as 0.
        ConstellationRoomInfo info = new ConstellationRoomInfo(
                bundle.getString(key + NAME),
                bundle.getString(key + ID),
                EnumUtils.get(bundle, key + TYPE, ZoneType.class),
                EnumUtils.get(bundle, key + CONTROL_TYPE, ControlType.class),
                bundle.getString(key + VALVE),
                bundle.getDouble(key + NOMINAL),
                CollectionUtils.asArrayList(SUB_ZONE_BUNDLER.getCollection(bundle, key + SUB_ZONES)),
                bundle.getInt(key + OPENING),
                bundle.getDouble(key + OFFSET),
                EnumUtils.get(bundle, key + ICON, ZoneType.class)
        );
        return info;
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               ConstellationRoomInfo object) {
        bundle.putString(key + NAME, object.getName());
        bundle.putString(key + ID, object.getId());
        EnumUtils.put(bundle, key + TYPE, object.getType());
        EnumUtils.put(bundle, key + CONTROL_TYPE, object.getControlType());
        bundle.putString(key + VALVE, object.getValve());
        bundle.putDouble(key + NOMINAL, object.getNominalValue());
        // The sub-zone prefix is appended to the room's own key, so sub-zone entries of different
        // rooms cannot collide as long as the room keys differ.
        SUB_ZONE_BUNDLER.putCollection(bundle, key + SUB_ZONES, object.getSubZones());
        bundle.putInt(key + OPENING, object.getOpening());
        bundle.putDouble(key + OFFSET, object.getOffset());
        EnumUtils.put(bundle, key + ICON, object.getIcon());
    }
}
