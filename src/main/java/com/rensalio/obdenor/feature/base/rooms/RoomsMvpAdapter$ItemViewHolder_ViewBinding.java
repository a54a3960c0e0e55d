/*
 * Wires a row's root view to its holder: each debounced click goes to the holder's onClick, and
 * unbind detaches the listener and drops both references.
 */
package com.rensalio.obdenor.feature.base.rooms;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class RoomsMvpAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoomsMvpAdapter.ItemViewHolder target;

  private View viewSource;

  public RoomsMvpAdapter$ItemViewHolder_ViewBinding(final RoomsMvpAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
