/*
 * Custom view for one error row, acting as the MVP view for ErrorItemPresenter. injectDependencies
 * creates the component that createPresenter later reads. setError hands an error to the
 * presenter, which calls back showDescription, showSeverity and showTitle. Description and
 * severity are kept in fields and merged into one text, and a click is passed through the
 * presenter to the listener that the adapter's holder set.
 */
package com.rensalio.rensonshared.feature.errors.global;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseMvpFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.obdenor.rensonlib.DeviceErrorSeverity;

public class ErrorItemLayout extends BaseMvpFrameLayout<ErrorItemView, ErrorItemPresenter> implements ErrorItemView {

	TextView titleText;
	TextView descriptionText;

	/**
	 * Set in injectDependencies and read by createPresenter, so it is null if the presenter is
	 * created before injection.
	 */
	private ErrorItemComponent component;

	private ErrorItemViewListener errorItemViewListener;

	private String description;
	/**
	 * Starts as UNKNOWN, so a description shown before any severity arrives is printed without a
	 * prefix.
	 */
	private DeviceErrorSeverity severity = DeviceErrorSeverity.UNKNOWN;

	public ErrorItemLayout(Context context) {
		super(context);
	}

	public ErrorItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ErrorItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public ErrorItemPresenter createPresenter() {
		return component.presenter();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_error_item;
	}

	@Override
	public void injectDependencies() {
		component = DaggerErrorItemComponent.create();
	}

	@Override
	public void showDescription(String description) {
		this.description = description;
		updateDescriptionText();
	}

	@Override
	public void showSeverity(DeviceErrorSeverity severity) {
		this.severity = severity;
		// Both setters redraw from the stored pair, so either order gives the same final text; the
		// presenter sends the description first, then the severity.
		updateDescriptionText();
	}

	@Override
	public void showTitle(String title) {
		titleText.setText(title);
	}

	void setErrorItemViewListener(ErrorItemViewListener errorItemViewListener) {
		this.errorItemViewListener = errorItemViewListener;
	}

	void onClick() {
		presenter.selectError(errorItemViewListener);
	}

	void setError(ErrorWrapper error) {
		// Calls made while the view is detached are dropped; BaseErrorsAdapter sets the error from
		// its attach callback.
		if (ViewCompat.isAttachedToWindow(this)) {
			presenter.setError(error);
			presenter.loadError();
		}
	}

	private void updateDescriptionText() {
		// Example: CRITICAL with the description "Low flow" shows the critical label, then " - Low
		// flow"; UNKNOWN or any other value shows the description alone.
		switch (severity) {
			case CRITICAL:
				descriptionText.setText(
						String.format("%s - %s", getResources().getString(R.string.enum_error_severity_critical),
								description));
				break;
			case WARNING:
				descriptionText.setText(
						String.format("%s - %s", getResources().getString(R.string.enum_error_severity_warning),
								description));
				break;
			default:
				descriptionText.setText(description);
		}
	}
}
