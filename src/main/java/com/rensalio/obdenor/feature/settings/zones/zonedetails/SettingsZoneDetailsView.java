/*
 * Marks the settings zone-details view, adding nothing to the shared zone-details view contract.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsView;

public interface SettingsZoneDetailsView extends ConfigureZoneDetailsView {
}
