/*
 * What a view shows for a valves configuration: the configuration itself or an error message.
 */
package com.rensalio.rensonshared.feature.valvesconfiguration;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.device.ValvesConfiguration;

public interface ConfigurationMvpView extends MvpView {

    void showValvesConfiguration(ValvesConfiguration valvesConfiguration);

    void showValvesConfigurationError(String error);

}
