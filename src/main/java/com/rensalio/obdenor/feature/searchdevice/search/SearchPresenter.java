/*
 * Drives device search for SearchView. Found-device callbacks go straight to the view, and
 * searching is handed to the base class with the injected UI handler. Starting and stopping
 * discovery goes to the consumer library. obdenorConsumerLib and uiHandler must be injected before
 * any of these run.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.search.BaseSearchPresenter;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.DeviceDiscoveryCallback;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.DiscoveredDeviceType;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

class SearchPresenter extends BaseSearchPresenter<SearchView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;

    /**
     * Counts stop requests; a posted start compares against it to tell whether a stop came after
     * the start was posted.
     */
    private int discoveryStopCount;

    @Inject
    SearchPresenter() {
        super(SearchView.class);
    }

    @Override
    public void targetDeviceFound(DiscoveredDeviceInfo deviceInfo) {
        getView().showTargetDeviceFound(deviceInfo);
    }

    @Override
    public void newDeviceFound(DiscoveredDeviceInfo deviceInfo) {
        getView().showNewDeviceFound(deviceInfo);
    }

    @Override
    public void startSearching(ProductFamily productFamily, String warrantyNumber) {
        super.searchForDevice(productFamily, warrantyNumber, uiHandler);
    }

    @Override
    public void startDeviceDiscovery(final DiscoveredDeviceType type, final DeviceDiscoveryCallback callback) {
        AvailabilityMvpPresenterUtils.stopDeviceAvailabilityMonitor();
        // Example: the count is 3 when start posts. If stop runs before the runnable, the count
        // becomes 4, the check 4 == 3 fails and discovery stays off. With no stop in between, 3 ==
        // 3 and discovery starts.
        final int stopsAtPost = discoveryStopCount;
        // Discovery starts later, on the handler's thread, unless a stop was requested in the
        // meantime. stopDeviceDiscovery below calls the library directly instead.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (discoveryStopCount == stopsAtPost) {
                    obdenorConsumerLib.startDeviceDiscovery(type, callback);
                }
            }
        });
    }

    @Override
    public void stopDeviceDiscovery() {
        discoveryStopCount++;
        obdenorConsumerLib.stopDeviceDiscovery();
    }
}
