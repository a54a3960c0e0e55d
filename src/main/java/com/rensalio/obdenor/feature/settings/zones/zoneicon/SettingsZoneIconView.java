/*
 * Types the zone icon settings screen's view, adding nothing to ConfigureZoneIconView.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconView;

public interface SettingsZoneIconView extends ConfigureZoneIconView {
}
