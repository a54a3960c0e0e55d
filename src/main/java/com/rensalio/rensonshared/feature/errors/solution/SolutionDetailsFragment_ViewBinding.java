/*
 * ButterKnife binding that finds the details TextView in the fragment's view and clears it on
 * unbind; a second unbind throws.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SolutionDetailsFragment_ViewBinding implements Unbinder {

	private SolutionDetailsFragment target;

	public SolutionDetailsFragment_ViewBinding(SolutionDetailsFragment target, View source) {
		this.target = target;

		// Throws if text_details is missing or is not a TextView.
		target.detailsText = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'detailsText'", TextView.class);
	}

	@Override
	public void unbind() {
		SolutionDetailsFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.detailsText = null;
	}
}
