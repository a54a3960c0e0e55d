/*
 * Adds a getter for the zone's current name to the shared details view.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsView;

public interface PersonalizeZoneDetailsView extends ConfigureZoneDetailsView {
    String getZoneName();
}
