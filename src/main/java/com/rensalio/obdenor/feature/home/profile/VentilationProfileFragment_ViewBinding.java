/*
 * Connects a VentilationProfileFragment to its layout through Butter Knife. The constructor looks
 * up six views by id and assigns them to the fragment's fields. It then attaches debounced click
 * listeners to the close and confirm buttons, which call the fragment's onCloseClick and
 * onConfirmClick. unbind reverses this by nulling the fields and detaching both listeners. It
 * works once per binding object, because a second call finds target null and throws.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.profile.graph.PollutionGraphView;
import com.rensalio.obdenor.feature.home.profile.graph.VentilationGraphView;
import com.rensalio.obdenor.widget.HorizontalAxisView;

public class VentilationProfileFragment_ViewBinding implements Unbinder {

	private VentilationProfileFragment target;

	/**
	 * The button views are kept on the binding rather than the fragment, so unbind can still reach
	 * them to remove their listeners.
	 */
	private View buttonClose;
	private View buttonConfirm;

	public VentilationProfileFragment_ViewBinding(final VentilationProfileFragment target, View source) {
		this.target = target;

		// findRequiredView throws when the id is missing from source, so the inflated layout must
		// contain every id looked up here.
		target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
		target.profilesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_profiles, "field 'profilesRecycler'", RecyclerView.class);
		target.profileDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_profile_description, "field 'profileDescriptionText'",
				TextView.class);
		target.ventilationGraphView = Utils.findRequiredViewAsType(source, R.id.view_ventilation_graph, "field 'ventilationGraphView'",
				VentilationGraphView.class);
		target.pollutionGraphView = Utils.findRequiredViewAsType(source, R.id.view_pollution_graph, "field 'pollutionGraphView'",
				PollutionGraphView.class);
		target.horizontalAxisView = Utils.findRequiredViewAsType(source, R.id.view_horizontal_axis, "field 'horizontalAxisView'",
				HorizontalAxisView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
		buttonClose = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// current one, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCloseClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmClick'");
		buttonConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onConfirmClick();
			}
		});
	}

	@Override
	public void unbind() {
		VentilationProfileFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a repeated unbind stops at the check above.
		this.target = null;

		target.rootView = null;
		target.profilesRecycler = null;
		target.profileDescriptionText = null;
		target.ventilationGraphView = null;
		target.pollutionGraphView = null;
		target.horizontalAxisView = null;

		buttonClose.setOnClickListener(null);
		buttonClose = null;
		buttonConfirm.setOnClickListener(null);
		buttonConfirm = null;
	}
}
