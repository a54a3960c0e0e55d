/*
 * View callbacks for linking: progress shown and hidden around the operation, then the linked
 * network or a failure message that may be null.
 */
package com.rensalio.rensonshared.feature.linknetwork;

import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpView;
import com.rensalio.rensonshared.model.network.HomeNetwork;

interface LinkNetworkMvpView extends LocationPermissionMvpView {

    void showLinking();

    void hideLinking();

    void showLinked(HomeNetwork homeNetwork);

    void showLinkingFailed(String error);
}
