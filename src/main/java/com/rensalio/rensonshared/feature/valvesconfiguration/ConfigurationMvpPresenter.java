/*
 * Contract for a presenter that fetches a valves configuration through a ConstellationInfoCallback
 * and then receives either the built configuration or an error message.
 */
package com.rensalio.rensonshared.feature.valvesconfiguration;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.rensalio.rensonshared.model.device.ValvesConfiguration;
import com.obdenor.rensonlib.ConstellationInfoCallback;

public interface ConfigurationMvpPresenter<V extends ConfigurationMvpView> extends MvpPresenter<V> {

    void loadValvesConfiguration(ConstellationInfoCallback callback);

    void valvesConfigurationLoaded(ValvesConfiguration valvesConfiguration);

    void valvesConfigurationError(String error);

}
