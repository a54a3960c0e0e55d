/*
 * Connects the shared zone icon configuration presenter to ObdenorConsumerLib. Loading rooms calls
 * getConstellation, and icon updates pass the zone type's rensonlib equivalent to updateZoneIcon,
 * with results delivered through the given callbacks. Both injected fields are null until the
 * members injector runs, so these methods need an instance obtained from the component.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconPresenter;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;

import javax.inject.Inject;

class SettingsZoneIconPresenter extends ConfigureZoneIconPresenter<SettingsZoneIconView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    SettingsZoneIconPresenter() {
        super(SettingsZoneIconView.class);
    }

    @Override
    public void loadRooms(ConstellationInfoCallback resultCallback) {
        obdenorConsumerLib.getConstellation(resultCallback);
    }

    @Override
    protected void updateIcon(ConstellationRoomInfo room, ZoneType zoneType) {
        // Supplies the injected UIHandler to the base class overload that takes one.
        super.updateIcon(room, zoneType, uiHandler);
    }

    @Override
    protected void updateZoneIcon(String uuid, ZoneType zoneType, ResultCallback resultCallback) {
        // Converts the app's ZoneType to the library type with getRensonlibEquivalent before
        // calling the library.
        obdenorConsumerLib.updateZoneIcon(uuid, zoneType.getRensonlibEquivalent(), resultCallback);
    }
}
