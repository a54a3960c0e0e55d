/*
 * Decides whether a presenter must fetch its valves configuration and, when it must, hands
 * presenter.loadValvesConfiguration a fresh ConstellationCallback. That callback stores the reply
 * and posts a runnable to the UIHandler. The runnable then tells the presenter either
 * valvesConfigurationLoaded or valvesConfigurationError.
 */
package com.rensalio.rensonshared.feature.valvesconfiguration;

import com.rensalio.rensonshared.model.device.CalibrationState;
import com.rensalio.rensonshared.model.device.Device;
import com.rensalio.rensonshared.model.device.ValvesConfiguration;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.ConstellationInfo;
import com.obdenor.rensonlib.ConstellationInfoCallback;

public class ConfigurationMvpPresenterUtils {

    public static <V extends ConfigurationMvpView, P extends ConfigurationMvpPresenter<V>> void loadValvesConfiguration(Device device, UIHandler uiHandler, P presenter) {
        loadValvesConfiguration(device.getValvesConfiguration(), device.getCalibrationState(), uiHandler, presenter);
    }

    public static <V extends ConfigurationMvpView, P extends ConfigurationMvpPresenter<V>> void loadValvesConfiguration(ValvesConfiguration valvesConfiguration, CalibrationState calibrationState, UIHandler uiHandler, P presenter) {
        // There are three cases: with no configuration it is fetched; one not yet loaded is
        // fetched and also shown right away; a loaded one skips the fetch and goes straight to
        // valvesConfigurationLoaded.
        if (valvesConfiguration == null)
            innerLoad(calibrationState, uiHandler, presenter);
        else if (!valvesConfiguration.isLoaded()) {
            innerLoad(calibrationState, uiHandler, presenter);
            // The fetch has only just been requested, so the view shows the partial configuration
            // first and the reply arrives later through the callback.
            presenter.getView().showValvesConfiguration(valvesConfiguration);
        } else
            presenter.valvesConfigurationLoaded(valvesConfiguration);
    }

    public static <V extends ConfigurationMvpView, P extends ConfigurationMvpPresenter<V>> void loadValvesConfiguration(CalibrationState calibrationState, UIHandler uiHandler, P presenter) {
        innerLoad(calibrationState, uiHandler, presenter);
    }

    private static <V extends ConfigurationMvpView, P extends ConfigurationMvpPresenter<V>> void innerLoad(CalibrationState calibrationState, UIHandler uiHandler, P presenter) {
        presenter.loadValvesConfiguration(new ConstellationCallback<>(calibrationState, uiHandler, presenter));
    }

    /**
     * Holds the reply between the library callback and the posted runnable; whether error is set
     * decides which presenter method the runnable calls.
     */
    private static class ConstellationCallback<V extends ConfigurationMvpView, P extends ConfigurationMvpPresenter<V>> extends ConstellationInfoCallback {

        private final CalibrationState calibrationState;
        private final UIHandler uiHandler;
        private final P presenter;

        private ConstellationInfo constellation;
        private String error;

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A null error means onSuccess ran, so the configuration is built from the stored
                // constellation and the calibration state given at load time.
                if (error == null)
                    presenter.valvesConfigurationLoaded(ObdenorLibUtils.valvesConfigurationFromConstellationInfo(constellation, calibrationState));
                else
                    presenter.valvesConfigurationError(error);
            }
        };

        private ConstellationCallback(CalibrationState calibrationState, UIHandler uiHandler, P presenter) {
            this.calibrationState = calibrationState;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, error);
            // Stored before posting so the runnable sees it when it runs.
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(ConstellationInfo constellationInfo) {
            uiHandler.dLog(presenter, "constellationInfo = " + constellationInfo);
            this.constellation = constellationInfo;
            uiHandler.post(runnable);
        }
    }
}
