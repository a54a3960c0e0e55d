/*
 * A view type for the settings zones screen that adds no methods to ConfigureZonesView.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesView;

public interface SettingsZonesView extends ConfigureZonesView {
}
