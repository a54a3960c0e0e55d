/*
 * Callbacks that ErrorItemPresenter uses to draw one error row; ErrorItemLayout implements them
 * and merges the description with the severity.
 */
package com.rensalio.rensonshared.feature.errors.global;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.DeviceErrorSeverity;

interface ErrorItemView extends MvpView {

	void showDescription(String description);

	void showSeverity(DeviceErrorSeverity severity);

	void showTitle(String title);

}
