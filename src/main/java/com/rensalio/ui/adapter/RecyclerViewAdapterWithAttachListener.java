package com.rensalio.ui.adapter;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewAdapterWithAttachListener<VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  /**
   * A view bound while already attached gets no attach callback, so it is handled here; detached
   * views wait for the attach instead.
   */
  @Override public final void onBindViewHolder(VH holder, int position) {
    if (ViewCompat.isAttachedToWindow(holder.itemView)) {
      onAttachedItemView(holder, position);
    }
  }

  @Override public final void onViewAttachedToWindow(VH holder) {
    // May be RecyclerView.NO_POSITION.
    onAttachedItemView(holder, holder.getAdapterPosition());
  }

  /**
   * Called when the item view is bound while attached to the window, or when it gets attached to the window.
   *
   * @param holder the view holder of the item view
   * @param position the adapter position of the item view
   */
  protected abstract void onAttachedItemView(VH holder, int position);
}
