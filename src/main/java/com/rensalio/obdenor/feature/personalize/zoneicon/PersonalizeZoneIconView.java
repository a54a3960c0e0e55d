/*
 * View contract that adds access to the zone name on top of the shared zone-icon view.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconView;

public interface PersonalizeZoneIconView extends ConfigureZoneIconView {
    String getZoneName();
}
