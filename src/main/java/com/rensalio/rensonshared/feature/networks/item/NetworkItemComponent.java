/*
 * Dagger component exposing a NetworkItemPresenter for network rows.
 */
package com.rensalio.rensonshared.feature.networks.item;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@PerFeature
@Component
interface NetworkItemComponent {

    NetworkItemPresenter presenter();

}
