/*
 * Keeps the current zone index and the sensor expansion flag across state saves; both are marked
 * @State so the Icepick code stores them.
 */
package com.rensalio.obdenor.feature.home.zones;

import com.rensalio.mvp.viewstate.BaseMvpViewState;

import icepick.State;

class ZonesViewState extends BaseMvpViewState<ZonesView> {

    @State
    int currentZoneIndex;

    @State
    boolean sensorsExpanded;

    void setCurrentZoneIndex(int currentZoneIndex) {
        this.currentZoneIndex = currentZoneIndex;
    }

    void setSensorsExpanded(boolean sensorsExpanded) {
        this.sensorsExpanded = sensorsExpanded;
    }

    @Override
    public void apply(ZonesView view, boolean retained) {
        view.showZoneAt(currentZoneIndex);
    }

}
