package com.rensalio.rensonshared.feature.search;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.DeviceDiscoveryCallback;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.DiscoveredDeviceType;

import java.util.Collection;

/**
 * MVP: the presenter that can search for devices.
 *
 * @param <V> the {@link SearchMvpView} a concrete subclass will use
 * @see MvpPresenter
 */
public interface SearchMvpPresenter<V extends SearchMvpView> extends MvpPresenter<V> {

    /**
     * @return <code>true</code> if the search has been cancelled, <code>false</code> otherwise
     */
    boolean isSearchCancelled();

    /**
     * Called when multiple devices have been found.
     *
     * @param devices the devices discovered
     */
    void multipleDevicesFound(final Collection<DiscoveredDeviceInfo> devices);

    /**
     * Called when a new device has been found.
     *
     * @param device the device discovered
     */
    void newDeviceFound(final DiscoveredDeviceInfo device);

    /**
     * Called when no devices are found.
     */
    void noDevicesFound();

    /**
     * Starts the discovery of devices.
     *
     * @param discoveredDeviceType the type of device to discover
     * @param callback             the callback
     */
    void startDeviceDiscovery(DiscoveredDeviceType discoveredDeviceType,
                              DeviceDiscoveryCallback callback);

    /**
     * Stops the discovery of devices.
     */
    void stopDeviceDiscovery();

    /**
     * Called when the target device has been found.
     *
     * @param device the device found
     */
    void targetDeviceFound(final DiscoveredDeviceInfo device);

    /**
     * Called when the target device has not been found.
     *
     * @param warrantyNumber the warranty number
     */
    void targetDeviceNotFound(final String warrantyNumber);

}
