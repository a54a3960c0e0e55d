/*
 * Reapplies saved settings view state by deferring entirely to BaseSettingsViewState.
 */
package com.rensalio.obdenor.feature.settings.global;

import com.rensalio.rensonshared.feature.settings.BaseSettingsViewState;

class SettingsViewState extends BaseSettingsViewState<SettingsView> {

    @Override
    public void apply(SettingsView view, boolean retained) {
        super.apply(view, retained);
    }
}
