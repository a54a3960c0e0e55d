/*
 * ButterKnife binding for ErrorItemLayout. The constructor finds the title and description
 * TextViews in the source view and makes a click anywhere on the source call target.onClick.
 * unbind clears those fields and the click listener, and it can run only once.
 */
package com.rensalio.rensonshared.feature.errors.global;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class ErrorItemLayout_ViewBinding implements Unbinder {

	private ErrorItemLayout target;

	private View viewSource;

	public ErrorItemLayout_ViewBinding(ErrorItemLayout target) {
		// The layout serves as both the target and the view to search, since its own children hold
		// the text views.
		this(target, target);
	}

	public ErrorItemLayout_ViewBinding(final ErrorItemLayout target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view is not a TextView, and it
		// names the field in the message.
		target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
		target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'",
				TextView.class);

		viewSource = source;
		// DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
		// handled.
		source.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		ErrorItemLayout target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// target is nulled before the fields are cleared, so a second unbind throws instead of
		// clearing again.
		this.target = null;

		target.titleText = null;
		target.descriptionText = null;

		viewSource.setOnClickListener(null);
		viewSource = null;
	}
}
