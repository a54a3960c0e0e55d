/*
 * Link view contract that adds a signal for linking failing permanently.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.rensonshared.feature.linknetwork.BaseLinkView;

public interface LinkDeviceView extends BaseLinkView {
    void showLinkingFailedPermanently();
}
