package com.rensalio.rensonshared.feature.search;

import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

/**
 * Listener implemented by the context a {@link SearchMvpFragment} is attached to.
 * Used for triggering if multiple or no devices are found.
 */
public interface SearchMvpViewListener {

    /**
     * Called by SearchMvpFragment when the presenter reports more than one matching device.
     */
    void multipleDevicesFound(final Collection<DiscoveredDeviceInfo> devices);

    /**
     * Called after every search attempt found nothing and no warranty number was given.
     */
    void noDevicesFound();

}
