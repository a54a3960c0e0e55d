/*
 * apply restores nothing, so a recreated view depends on onViewCreated reloading its settings.
 */
package com.rensalio.rensonshared.feature.settings;

import com.rensalio.mvp.viewstate.BaseMvpViewState;

public abstract class BaseSettingsViewState<V extends BaseSettingsView> extends BaseMvpViewState<V> {

	@Override
	public void apply(final V view, final boolean retained) {

	}
}
