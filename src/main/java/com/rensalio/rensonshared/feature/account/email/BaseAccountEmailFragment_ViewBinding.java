/*
 * Binds the email screen: it looks up the email field and confirm button in the inflated view,
 * sends confirm taps to onConfirm through a debounced listener, and undoes both in unbind.
 */
package com.rensalio.rensonshared.feature.account.email;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class BaseAccountEmailFragment_ViewBinding implements Unbinder {

	private BaseAccountEmailFragment target;

	private View viewConfirm;

	public BaseAccountEmailFragment_ViewBinding(final BaseAccountEmailFragment target,
	                                             View source) {
		this.target = target;

		// This is a required lookup, so a layout without field_email throws here with the given
		// description.
		target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);

		// The button is kept only in this class, so that unbind can remove its listener.
		viewConfirm = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirm'");
		viewConfirm.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onConfirm();
					}
				}
		);
	}

	@Override
	public void unbind() {
		final BaseAccountEmailFragment target = this.target;
		if (target == null) {
			// unbind works once; a second call throws because target is already null.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.emailField = null;

		viewConfirm.setOnClickListener(null);
		viewConfirm = null;
	}
}
