/*
 * Lists what ZonePresenter can make the screen do. The open methods navigate to another screen or
 * a web page, and each show method renders one piece of zone state. ZoneType here is the shared
 * model type, not the library enum.
 */
package com.rensalio.obdenor.feature.home.zone;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.Tick;
import com.obdenor.rensonlib.ZoneSensor;

import java.util.Collection;

interface ZoneView extends MvpView {

    void openDetails();

    void openManualMode();

    void openProfileSelection();

    void openWebPage(String url);

    void showDeviceAvailability(DeviceAvailability deviceAvailability);

    void showLastMeasurement(long timeInMillis);

    void showManualModeSupported(boolean supported);

    void showMessage(Message message);

    void showPollutionLevel(PollutionLevel pollutionLevel);

    void showSensors(Collection<ZoneSensor> sensors);

    void showSensorTypeInfo(SensorType sensorType);

    /**
     * Used when tick data exists. rangeX, rangeY, unit and ticks are passed straight from
     * TicksInfo.
     */
    void showSensorTypeInfo(SensorType sensorType, int rangeX, int rangeY, String unit, Collection<Tick> ticks);

    void showZoneName(String zoneName);

    void showZoneText(String zoneText);

    void showZoneType(ZoneType zoneType);
}
