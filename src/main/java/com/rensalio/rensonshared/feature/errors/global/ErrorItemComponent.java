/*
 * Per-feature Dagger component whose only job is to supply the error row presenter.
 */
package com.rensalio.rensonshared.feature.errors.global;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@Component
@PerFeature
interface ErrorItemComponent {

	ErrorItemPresenter presenter();

}
