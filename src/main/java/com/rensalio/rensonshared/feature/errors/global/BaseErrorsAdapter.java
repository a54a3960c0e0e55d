/*
 * Base RecyclerView adapter that shows a list of ErrorWrapper items, each drawn by an
 * ErrorItemLayout inside a view holder that a subclass defines. Subclasses supply the row layout,
 * build the holder and add their own binding. The adapter inflates each row, hands every holder
 * the shared ErrorItemViewListener, and pushes the error into the row's ErrorItemLayout when the
 * row is attached. setErrors replaces the whole list and redraws every row.
 */
package com.rensalio.rensonshared.feature.errors.global;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.rensalio.ui.adapter.RecyclerViewAdapterWithAttachListener;

import java.util.Collection;
import java.util.List;

public abstract class BaseErrorsAdapter<VH extends BaseErrorsAdapter.ItemViewHolder> extends RecyclerViewAdapterWithAttachListener<VH> {

	private final ErrorItemViewListener errorItemViewListener;

	private List<ErrorWrapper> errors;

	protected BaseErrorsAdapter(ErrorItemViewListener errorItemViewListener) {
		this.errorItemViewListener = errorItemViewListener;
	}

	protected abstract int getItemLayoutRes();

	protected abstract void onBindViewHolder(VH holder, ErrorWrapper error);

	protected abstract VH onCreateViewHolder(View view, ErrorItemViewListener listener);

	@Override
	public final int getItemCount() {
		// The size comes from CollectionUtils.getSize on the list last passed to setErrors.
		return CollectionUtils.getSize(errors);
	}

	@Override
	protected final void onAttachedItemView(VH holder, int position) {
		// The ErrorItemLayout gets the error before the subclass hook runs, so the hook sees a
		// layout that is already loading that error.
		ErrorWrapper error = getError(position);
		holder.getErrorItemLayout().setError(error);
		onBindViewHolder(holder, error);
	}

	@Override
	public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself; the parent is passed
		// only so the root view gets the right layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(), parent, false);
		return onCreateViewHolder(view, errorItemViewListener);
	}

	public final void setErrors(Collection<ErrorWrapper> errors) {
		// CollectionUtils.asList turns the collection into a List so getError can read rows by
		// position.
		this.errors = CollectionUtils.asList(errors);
		notifyDataSetChanged();
	}

	private ErrorWrapper getError(int position) {
		return errors.get(position);
	}

	public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
		protected ItemViewHolder(View itemView, ErrorItemViewListener errorItemViewListener) {
			super(itemView);
			// Binding runs before getErrorItemLayout so that any view fields ButterKnife fills are
			// set before the listener is attached.
			ButterKnife.bind(this, itemView);
			getErrorItemLayout().setErrorItemViewListener(errorItemViewListener);
		}

		protected abstract ErrorItemLayout getErrorItemLayout();
	}
}
