/*
 * Butter Knife binding for a time block row: it finds the required view_time_block_item, stores it
 * in the holder's timeBlockItemView and routes its clicks to onTimeBlock; unbind undoes both.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class TimeBlocksAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimeBlocksAdapter.ItemViewHolder target;

  private View viewTimeBlockItem;

  public TimeBlocksAdapter$ItemViewHolder_ViewBinding(final TimeBlocksAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_time_block_item, "field 'timeBlockItemView' and method 'onTimeBlock'");
    target.timeBlockItemView = Utils.castView(view, R.id.view_time_block_item, "field 'timeBlockItemView'", TimeBlockItemView.class);
    viewTimeBlockItem = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so one tap reaches
    // onTimeBlock once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBlock();
      }
    });
  }

  @Override
  public void unbind() {
    TimeBlocksAdapter.ItemViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeBlockItemView = null;

    viewTimeBlockItem.setOnClickListener(null);
    viewTimeBlockItem = null;
  }
}
