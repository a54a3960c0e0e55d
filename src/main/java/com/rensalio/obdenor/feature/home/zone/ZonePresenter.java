/*
 * Turns user actions and zone data into calls on the attached ZoneView. Library-backed lookups
 * (tick ranges, device availability, boost support) go through the injected ObdenorConsumerLib.
 * loadZone pushes each part of a Zone to the view and then works out whether manual mode can be
 * offered. The click handlers either open another screen or show sensor information.
 * obdenorConsumerLib must be injected before handleSensorTypeClick, loadDeviceAvailability or
 * loadManualModeSupported run.
 */
package com.rensalio.obdenor.feature.home.zone;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.TicksInfo;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneSensor;
import com.obdenor.rensonlib.ZoneType;

import javax.inject.Inject;

class ZonePresenter extends BaseMvpPresenter<ZoneView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    ZonePresenter() {
        super(ZoneView.class);
    }

    /**
     * A null message is ignored. Because the switch has no default, any action other than the two
     * listed cases also does nothing.
     */
    void handleMessageClick(Message device) {
        if (device == null) return;
        switch (device.getAction()) {
            case OPEN_MANUAL_SCREEN:
                getView().openManualMode();
                break;
            case OPEN_URL:
                getView().openWebPage(device.getUrl());
                break;
        }
    }

    /**
     * Opens profile selection whichever type was clicked, and always reports the click as handled.
     */
    boolean handleProfileTypeClick(ProfileType profileType) {
        getView().openProfileSelection();
        return true;
    }

    /**
     * If the library has no TicksInfo for this type, the view gets only the type. Otherwise it
     * also gets the range, unit and ticks it needs to draw the scale.
     */
    void handleSensorTypeClick(SensorType sensorType) {
        TicksInfo ticksInfo = obdenorConsumerLib.getTicksInfoForSensorType(sensorType);
        if (ticksInfo == null) {
            getView().showSensorTypeInfo(sensorType);
        } else {
            getView().showSensorTypeInfo(
                    sensorType,
                    ticksInfo.getRangeX(),
                    ticksInfo.getRangeY(),
                    ticksInfo.getUnit(),
                    ticksInfo.getTicks()
            );
        }
    }

    void handleZoneSensorClick(ZoneSensor zoneSensor) {
        getView().openDetails();
    }

    void loadDeviceAvailability() {
        getView().showDeviceAvailability(obdenorConsumerLib.getLinkedDeviceAvailabilityStatus());
    }

    /**
     * Because of the short-circuit, the library is only asked about boost for HOUSE. Any other
     * type gives true straight away.
     */
    void loadManualModeSupported(ZoneType zoneType) {
        // If the zone is type HOUSE and the boost mode is not available, the manual mode is not supported
        getView().showManualModeSupported(
                (zoneType != ZoneType.HOUSE) || obdenorConsumerLib.isBoostAvailableForHomeZone()
        );
    }

    /**
     * A null zone is ignored. The view needs the shared model's ZoneType, so the library type is
     * converted here. loadManualModeSupported still receives the library type.
     */
    void loadZone(Zone zone) {
        if (zone == null) return;

        getView().showLastMeasurement(zone.getLastUpdateTime().getTime());
        getView().showMessage(zone.getMessage());
        getView().showPollutionLevel(zone.getPollutionLevel());
        getView().showSensors(zone.getSensors());
        getView().showZoneName(zone.getName());
        getView().showZoneText(zone.getText());
        getView().showZoneType(
                com.rensalio.rensonshared.model.device.ZoneType.fromRensonlibEquivalent(zone.getType())
        );
        loadManualModeSupported(zone.getType());
    }
}
