/*
 * Names the view type of the personalize-zones screen and adds nothing to ConfigureZonesView; the
 * fragment implements it and the presenter is typed on it.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesView;

public interface PersonalizeZonesView extends ConfigureZonesView {

}
