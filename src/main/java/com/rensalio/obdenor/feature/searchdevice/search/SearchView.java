/*
 * Adds task-root state and found-device reporting to BaseSearchView; SearchFragment implements it
 * and SearchPresenter calls it.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import com.rensalio.rensonshared.feature.search.BaseSearchView;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

public interface SearchView extends BaseSearchView {
    boolean isTaskRoot();

    void showNewDeviceFound(DiscoveredDeviceInfo deviceInfo);

    void showTargetDeviceFound(DiscoveredDeviceInfo deviceInfo);
}
