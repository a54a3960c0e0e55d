/*
 * Declares the outcomes a search screen must display beyond the searching flag: several matches,
 * no match, or a missing target device.
 */
package com.rensalio.rensonshared.feature.search;

import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

/**
 * Defines commands for a base search view.
 */
public interface BaseSearchView extends SearchMvpView {

    void showMultipleDevicesFound(final Collection<DiscoveredDeviceInfo> devices);

    void showNoDevicesFound();

    void showTargetDeviceNotFound(String warrantyNumber);

}
