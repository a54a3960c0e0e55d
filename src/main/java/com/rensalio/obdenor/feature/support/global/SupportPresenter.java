/*
 * Drives the support screen on top of the shared support presenter. It uses the lib for log file
 * names and the UI handler for counting debug clicks, and hands availability monitoring to a
 * helper that reports back through deviceAvailabilityChanged. The fragment starts and stops
 * monitoring and passes device errors to loadDeviceErrors, which forwards only their count to the
 * view.
 */
package com.rensalio.obdenor.feature.support.global;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.support.global.BaseSupportPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unused")
class SupportPresenter
        extends BaseSupportPresenter<SupportView>
        implements AvailabilityMvpPresenter<SupportView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;

    @Inject
    SupportPresenter() {
        // The view class goes to the base presenter. Field injection happens only after this
        // constructor returns, so neither injected field may be used here.
        super(SupportView.class);
    }

    @Override
    public void countClickForDebug() {
        super.countClickForDebug(uiHandler);
    }

    @Override
    protected List<String> getLogFilenames() {
        return obdenorConsumerLib.getLogFilenames();
    }

    @Override
    public void deviceAvailabilityChanged(DeviceAvailability deviceAvailability) {
        getView().showDeviceAvailability(deviceAvailability);
    }

    @Override
    public void startMonitoringDeviceAvailability() {
        AvailabilityMvpPresenterUtils.startMonitoringDeviceAvailability(this);
    }

    @Override
    public void stopMonitoringDeviceAvailability() {
        AvailabilityMvpPresenterUtils.stopMonitoringDeviceAvailability(this);
    }

    void loadDeviceErrors(Collection<DeviceGenericError> deviceErrors) {
        getView().showNumberOfDeviceErrors(CollectionUtils.getSize(deviceErrors));
    }

}
