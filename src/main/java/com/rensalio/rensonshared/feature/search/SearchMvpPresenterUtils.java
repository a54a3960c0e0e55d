package com.rensalio.rensonshared.feature.search;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.DeviceDiscoveryCallback;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shared behaviour for implementing {@link SearchMvpPresenter search presenters}.
 */
public class SearchMvpPresenterUtils {

    /**
     * Total discovery runs, including the first. With 3, an empty result is retried twice before
     * failure is reported.
     */
    private static final int MAXIMUM_SEARCH_ATTEMPTS = 3;
    /**
     * Results are not reported before 1000 ms after the search started.
     */
    private static final long MINIMUM_SEARCH_DURATION = TimeUnit.SECONDS.toMillis(1);

    /**
     * Searches for all available devices matching the given <code>warrantyNumber</code>.
     * If no <code>warrantyNumber</code> is given, all devices are returned.
     *
     * @param productFamily the family of products to search for
     * @param warrantyNumber the serial number
     * @param uiHandler the UI handler
     * @param presenter the presenter to search from
     * @param <V>         the {@link SearchMvpView} a concrete subclass will use
     * @param <P>         the {@link SearchMvpPresenter} a concrete subclass will use
     */
    public static <V extends SearchMvpView, P extends SearchMvpPresenter<V>> void searchForDevice(
            final ProductFamily productFamily,
            final String warrantyNumber,
            final UIHandler uiHandler,
            final P presenter) {

        // Show searching
        presenter.getView().showSearchingForDevice(true);

        // Store warranty number & create callback
        final SearchDeviceDiscoveryCallback<V, P> callback = new SearchDeviceDiscoveryCallback<>(productFamily, warrantyNumber, uiHandler, presenter);

        // Start handlers for timeouts
        callback.startTimeOutRunnables();

        // Start searching
        presenter.startDeviceDiscovery(productFamily.getRensonlibEquivalent(), callback);
    }

    /**
     * Implementation of the callback when searching for a device.
     */
    private static class SearchDeviceDiscoveryCallback<V extends SearchMvpView, P extends SearchMvpPresenter<V>> extends DeviceDiscoveryCallback {

        private final ProductFamily productFamily;
        private final String warrantyNumber;
        private final UIHandler uiHandler;
        private final P presenter;

        /**
         * Null until onSuccess. An error before any success leaves it null, which is handled as no
         * devices.
         */
        private List<DiscoveredDeviceInfo> discoveredDevices;

        private boolean didReachMininumDuration;
        private int searchAttempts;

        private SearchDeviceDiscoveryCallback(final ProductFamily productFamily, final String warrantyNumber, final UIHandler uiHandler, final P presenter) {
            this.productFamily = productFamily;
            this.warrantyNumber = warrantyNumber;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        /**
         * Posted on every success or error. Checks for cancellation on each pass, and re-posts
         * itself every 100 ms until the minimum duration is reached. Example: a result at 300 ms
         * is re-posted about 7 times before it is handled.
         */
        private Runnable callbackRunnable = new Runnable() {

            @Override
            public void run() {
                if (presenter.isSearchCancelled()) {
                    return;
                }

                if (!didReachMininumDuration) {
                    // Wait until we have reached the minimum duration
                    uiHandler.postDelayed(this, 100);
                    return;
                }

                // Hide view
                presenter.getView().showSearchingForDevice(false);

                // Retrieve list
                final List<DiscoveredDeviceInfo> devices = getDiscoveredDevices();

                // Verify number of devices
                if (CollectionUtils.isEmpty(devices)) {
                    // No devices
                    showNoDevicesFound();
                } else if (devices.size() > 1) {
                    // Too many
                    presenter.multipleDevicesFound(devices);
                } else {
                    // 1 device
                    if (warrantyNumber == null) {
                        // New device found
                        presenter.newDeviceFound(devices.get(0));
                    } else {
                        // Target device found
                        presenter.targetDeviceFound(devices.get(0));
                    }
                }
            }

        };

        private Runnable minimumDurationRunnable = new Runnable() {

            @Override
            public void run() {
                didReachMininumDuration = true;
            }

        };

        private void startTimeOutRunnables() {
            didReachMininumDuration = false;
            // Posted once per callback. Retries reuse this callback, so they do not wait out the
            // minimum again.
            uiHandler.postDelayed(minimumDurationRunnable, MINIMUM_SEARCH_DURATION);
        }

        @Override
        public void onError(final String errorMessage) {
            uiHandler.eLog(presenter, "search error = " + errorMessage);
            // Reports with the last stored list. With none stored, the error counts as an empty
            // attempt toward the limit.
            uiHandler.post(callbackRunnable);
        }

        @Override
        public void onSuccess(final ArrayList<DiscoveredDeviceInfo> discoveredDeviceInfos) {
            uiHandler.dLog(presenter, "devices = " + discoveredDeviceInfos);
            // Replaces any earlier list, so after a retry only the newest result is filtered.
            this.discoveredDevices = discoveredDeviceInfos;
            uiHandler.post(callbackRunnable);
        }

        private List<DiscoveredDeviceInfo> getDiscoveredDevices() {
            // Without a warranty number every discovered device is returned. With one, only
            // devices whose number equals it exactly are kept.
            if (discoveredDevices == null || warrantyNumber == null) {
                return discoveredDevices;
            } else {
                final List<DiscoveredDeviceInfo> searchedDevices = new ArrayList<>();
                for (final DiscoveredDeviceInfo device : discoveredDevices) {
                    if (device.getWarrantyNumber().equals(warrantyNumber)) {
                        searchedDevices.add(device);
                    }
                }
                return searchedDevices;
            }
        }

        private void showNoDevicesFound() {
            // Try again until the maximum number of attempts is reached
            searchAttempts++;
            // Counts empty results: the 1st and 2nd trigger a retry, and the 3rd reports failure.
            if (searchAttempts < MAXIMUM_SEARCH_ATTEMPTS) {
                // Search again ...
                presenter.getView().showSearchingForDevice(true);
                // Stops the previous discovery before this callback is reused for a new one.
                presenter.stopDeviceDiscovery();
                presenter.startDeviceDiscovery(productFamily.getRensonlibEquivalent(), this);
            } else if (warrantyNumber == null) {
                // We failed
                presenter.noDevicesFound();
            } else {
                // We failed to find the target device after multiple attempts
                presenter.targetDeviceNotFound(warrantyNumber);
            }
        }

    }

}
