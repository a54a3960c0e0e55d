/*
 * Lists a schedule's time blocks in a RecyclerView, one TimeBlockItemView row per block, and
 * passes row clicks to an optional outside listener. The list is replaced whole by setTimeBlocks,
 * or toggled one block at a time by notifyTimeBlockAddedOrRemoved, which keeps it sorted and sends
 * item-level notifications. Each holder gets its own TimeBlockItemListener, which forwards to
 * whatever listener the adapter holds at click time.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.TimeBlock;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

class TimeBlocksAdapter extends RecyclerView.Adapter<TimeBlocksAdapter.ItemViewHolder> {

	private final Context context;

	private TimeBlockItemViewListener timeBlockItemViewListener;
	private List<TimeBlock> timeBlocks;

	TimeBlocksAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return CollectionUtils.getSize(timeBlocks);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		// Position is set before the block; both calls redraw the row's title and value.
		holder.timeBlockItemView.setPosition(position);
		holder.timeBlockItemView.setTimeBlock(getTimeBlock(position));
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(context).inflate(
			R.layout.recycler_item_time_blocks, parent, false),
			new TimeBlockItemListener());
	}

	void setTimeBlockItemViewListener(TimeBlockItemViewListener timeBlockItemViewListener) {
		this.timeBlockItemViewListener = timeBlockItemViewListener;
	}

	void setTimeBlocks(Collection<TimeBlock> timeBlocks) {
		this.timeBlocks = CollectionUtils.asList(timeBlocks);
		notifyDataSetChanged();
	}

	/**
	 * Works as a toggle: a block already in the list by equals is removed, any other is added.
	 * Nothing happens before setTimeBlocks has been called.
	 */
	void notifyTimeBlockAddedOrRemoved(TimeBlock timeBlock) {
		if (timeBlocks == null) return;
		int index = timeBlocks.indexOf(timeBlock);
		if (index >= 0 && index < timeBlocks.size()) {
			timeBlocks.remove(index);
			notifyItemRemoved(index);
		} else {
			timeBlocks.add(timeBlock);
			// Sorting before looking up the index makes the insert notification point at the
			// block's sorted place: adding 12:00 to 08:00 and 18:00 notifies index 1.
			Collections.sort(timeBlocks);
			notifyItemInserted(timeBlocks.indexOf(timeBlock));
		}
	}

	/**
	 * Re-sorts after blocks were changed in place and redraws every row.
	 */
	void notifyTimeBlocksChanged() {
		if (timeBlocks == null) return;
		Collections.sort(timeBlocks);
		notifyDataSetChanged();
	}

	private TimeBlock getTimeBlock(int position) {
		return timeBlocks.get(position);
	}

	/**
	 * Reading the outer field at click time means a listener set after rows were created is still
	 * used, and clicks with no listener are dropped.
	 */
	private class TimeBlockItemListener implements TimeBlockItemViewListener {
		@Override
		public void onTimeBlockClick(TimeBlockItemView timeBlockItemView, TimeBlock timeBlock) {
			if (timeBlockItemViewListener != null) {
				timeBlockItemViewListener.onTimeBlockClick(timeBlockItemView, timeBlock);
			}
		}
	}

	static class ItemViewHolder extends RecyclerView.ViewHolder {

		private final TimeBlockItemViewListener timeBlockItemViewListener;

		@BindView(R.id.view_time_block_item)
		TimeBlockItemView timeBlockItemView;

		private ItemViewHolder(View itemView, TimeBlockItemViewListener timeBlockItemViewListener) {
			super(itemView);
			this.timeBlockItemViewListener = timeBlockItemViewListener;
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.view_time_block_item)
		void onTimeBlock() {
			// Passes the block this row was last bound to.
			timeBlockItemViewListener.onTimeBlockClick(timeBlockItemView, timeBlockItemView.getTimeBlock());
		}
	}

	interface TimeBlockItemViewListener {
		void onTimeBlockClick(TimeBlockItemView timeBlockItemView, TimeBlock timeBlock);
	}
}
