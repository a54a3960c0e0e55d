/*
 * Connects the consumer library to the shared zone-icon logic. Rooms load through
 * getConstellation, and icon updates go to updateZoneIcon with the type converted to the library's
 * own type. Both fields are set by the members injector after construction, so they are still null
 * inside the constructor.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconPresenter;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;

import javax.inject.Inject;

class PersonalizeZoneIconPresenter extends ConfigureZoneIconPresenter<PersonalizeZoneIconView> {
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;

    @Inject
    PersonalizeZoneIconPresenter() {
        // Passes the view interface class to the parent.
        super(PersonalizeZoneIconView.class);
    }

    @Override
    public void loadRooms(ConstellationInfoCallback callback) {
        obdenorConsumerLib.getConstellation(callback);
    }

    @Override
    protected void updateIcon(ConstellationRoomInfo room, ZoneType selectedType) {
        // Adds the injected UI handler to the parent's three-argument update.
        super.updateIcon(room, selectedType, uiHandler);
    }

    @Override
    protected void updateZoneIcon(String zoneName, ZoneType type, ResultCallback callback) {
        obdenorConsumerLib.updateZoneIcon(zoneName, type.getRensonlibEquivalent(), callback);
    }
}
