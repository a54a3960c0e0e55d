/*
 * Shows and edits one ventilation schedule as seven day toggles, a graph of time blocks and a list
 * of the same blocks. Day taps and deletes go to the presenter, which answers through the
 * ScheduleView show methods. Adding and editing blocks go to the attached context through
 * ScheduleViewListener. The show methods store the days and blocks in fields that are kept as
 * saved state. The host later calls addTimeBlock, updateTimeBlock, deleteTimeBlock and
 * saveSchedule, which change or read that same list, send matching row notifications to the
 * adapter and resend the list to the graph.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.graph.ScheduleGraphView;
import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import icepick.State;

public class ScheduleFragment extends AvailabilityMvpFragment<ScheduleView, SchedulePresenter> implements ScheduleView {

    View rootView;
    ScheduleGraphView scheduleGraphView;
    RecyclerView timeBlocksRecycler;
    View canDeleteView;
    /**
     * Ordered Monday to Sunday by the view binding, so a list index is the day index used by
     * showDisabledDays, showSelectedDays and the presenter.
     */
    List<SelectableDayItemView> dayViews;

    @Inject FragmentTransactionStarter fragmentTransactionStarter;

    /**
     * Optional argument; null when the screen creates a new schedule.
     */
    @Arg(required = false) Schedule schedule;
    @Arg ArrayList<Schedule> schedules;

    @State boolean[] selectedDays;
    @State ArrayList<TimeBlock> timeBlocks;

    private ScheduleComponent scheduleComponent;
    /**
     * Starts as the no-op listener and returns to it on detach, so callbacks that arrive while no
     * host is attached are dropped.
     */
    private ScheduleViewListener scheduleViewListener = dummyViewListener;
    private TimeBlocksAdapter timeBlocksAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context must implement ScheduleViewListener, or this cast throws
        // ClassCastException.
        scheduleViewListener = (ScheduleViewListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defers repositioning the graph's children until the root view's first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        setupDayViews();
        setupTimeBlocksRecycler();

        // Runs after the adapter and day listeners exist, because the presenter's show callbacks
        // use timeBlocksAdapter and dayViews. Days and blocks kept as state are shown again afterwards.
        boolean[] restoredDays = selectedDays;
        ArrayList<TimeBlock> restoredBlocks = timeBlocks;
        // The show callbacks overwrite selectedDays and timeBlocks, so the references taken just
        // before this call hold the restored state. When both exist, they replace what
        // loadSchedule showed.
        presenter.loadSchedule(schedule, schedules);
        if (restoredDays != null && restoredBlocks != null) {
            showSelectedDays(restoredDays);
            showTimeBlocks(restoredBlocks);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scheduleViewListener = dummyViewListener;
    }

    @Override
    public SchedulePresenter createPresenter() {
        // Relies on injectDependencies having already set scheduleComponent.
        return scheduleComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // Only the library component is supplied, so the builder falls back to a default
        // NavigationModule.
        scheduleComponent = DaggerScheduleComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        scheduleComponent.inject(this);
    }

    @Override
    public void showCanDelete(boolean canDelete) {
        canDeleteView.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDisabledDays(Collection<Integer> disabledDays) {
        for (int i = 0; i < dayViews.size(); i++) {
            // Days whose index appears in disabledDays are disabled and all others are enabled
            // again; for example, {5, 6} disables Saturday and Sunday and enables Monday to
            // Friday.
            dayViews.get(i).setEnabled(!disabledDays.contains(i));
        }
    }

    @Override
    public void showScheduleAdded(Schedule schedule) {
        scheduleViewListener.scheduleAdded(schedule);
    }

    @Override
    public void showScheduleDeleted(Schedule schedule) {
        scheduleViewListener.scheduleDeleted(schedule);
    }

    @Override
    public void showScheduleEmpty() {
        GravityToast.makeCenteredText(getContext(), R.string.schedule_update_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showScheduleUpdated(Schedule schedule) {
        scheduleViewListener.scheduleUpdated(schedule);
    }

    @Override
    public void showSelectedDays(boolean[] selectedDays) {
        // Keeps the caller's array itself, which the day listeners later pass back to the
        // presenter. It needs at least as many entries as there are day views.
        this.selectedDays = selectedDays;
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).setSelected(selectedDays[i]);
        }
    }

    @Override
    public void showTimeBlocks(Collection<TimeBlock> timeBlocks) {
        // The graph and the adapter both receive this one ArrayList, which the add, update and
        // delete methods later change in place.
        this.timeBlocks = CollectionUtils.asArrayList(timeBlocks);
        scheduleGraphView.setTimeBlocks(this.timeBlocks);
        timeBlocksAdapter.setTimeBlocks(this.timeBlocks);
    }

    @Override
    public void showUpdateSchedulesError(String message) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.schedule_update_error, message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdatingSchedules(boolean updating) {
        if (updating) LoadingDialogFragment.show(this, fragmentTransactionStarter);
        else LoadingDialogFragment.hide(this);
    }

    void onAddTimeBlock() {
        scheduleViewListener.addTimeBlock();
    }

    void onDeleteSchedule() {
        presenter.deleteSchedule(getContext(), schedule, schedules);
    }

    public void addTimeBlock(TimeBlock timeBlock) {
        timeBlocks.add(timeBlock);
        // TimeBlock's natural ordering places the new block. indexOf then returns the first
        // element equal to it, and that is the row reported as inserted.
        Collections.sort(timeBlocks);
        int index = timeBlocks.indexOf(timeBlock);
        timeBlocksAdapter.notifyItemInserted(index);
        // Appending at the end also refreshes the former last row, while inserting earlier
        // refreshes every row from the insert point to the end. Example: with three blocks, a new
        // one sorting to index 1 gives four rows, and rows 1 to 3 are refreshed. If it sorts to
        // index 3, only row 2 is refreshed. A lone first block triggers neither branch.
        if (timeBlocks.size() > 1 && index == timeBlocks.size() - 1) {
            timeBlocksAdapter.notifyItemChanged(timeBlocks.size() - 2);
        } else if (index < timeBlocks.size() - 1) {
            timeBlocksAdapter.notifyItemRangeChanged(index, timeBlocks.size() - index);
        }
        scheduleGraphView.setTimeBlocks(timeBlocks);
    }

    public void deleteTimeBlock(TimeBlock timeBlock) {
        // A block not in the list (index -1) leaves the list and views untouched. After removal,
        // the rows that moved up are refreshed: deleting index 1 of four leaves three and
        // refreshes rows 1 and 2, while deleting the last row refreshes nothing else.
        int index = timeBlocks.indexOf(timeBlock);
        if (index != -1) {
            timeBlocks.remove(index);
            timeBlocksAdapter.notifyItemRemoved(index);
            if (index < timeBlocks.size()) {
                timeBlocksAdapter.notifyItemRangeChanged(index, timeBlocks.size() - index);
            }
            scheduleGraphView.setTimeBlocks(timeBlocks);
        }
    }

    public void saveSchedule() {
        // Without an existing schedule the presenter saves a new one; otherwise it updates that
        // schedule. Both calls receive the current days, the current blocks and the full schedules
        // list.
        if (schedule == null) {
            presenter.saveSchedule(getContext(), selectedDays, timeBlocks, schedules);
        } else {
            presenter.updateSchedule(getContext(), schedule, selectedDays, timeBlocks, schedules);
        }
    }

    public void updateTimeBlock(TimeBlock timeBlock) {
        // The block must already be in the list; its position is read before re-sorting and again
        // after. If it moved from 0 to 2, the move is reported and three rows starting at 0 are
        // refreshed. If it stayed put, only its own row is refreshed.
        int oldIndex = timeBlocks.indexOf(timeBlock);
        Collections.sort(timeBlocks);
        int newIndex = timeBlocks.indexOf(timeBlock);
        if (oldIndex != newIndex) {
            timeBlocksAdapter.notifyItemMoved(oldIndex, newIndex);
            timeBlocksAdapter.notifyItemRangeChanged(Math.min(oldIndex, newIndex), Math.abs(newIndex - oldIndex) + 1);
        } else {
            timeBlocksAdapter.notifyItemChanged(newIndex);
        }
        scheduleGraphView.setTimeBlocks(timeBlocks);
    }

    private void setupDayViews() {
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).setOnClickListener(new DayViewListener(i));
        }
    }

    private void setupTimeBlocksRecycler() {
        timeBlocksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        timeBlocksRecycler.setNestedScrollingEnabled(false);
        timeBlocksAdapter = new TimeBlocksAdapter(getContext());
        timeBlocksAdapter.setTimeBlockItemViewListener(new TimeBlockItemListener());
        timeBlocksRecycler.setAdapter(timeBlocksAdapter);

        ColorDividerItemDecoration itemDecoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        itemDecoration.setDrawExteriorDividers(false);
        timeBlocksRecycler.addItemDecoration(itemDecoration);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_schedule;
    }

    private class DayViewListener implements View.OnClickListener {

        private final int index;

        private DayViewListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The requested state is the inverse of the view's current selection. This listener
            // does not change the view; the shown selection is only updated through
            // showSelectedDays.
            presenter.setDaySelected(selectedDays, index, !dayViews.get(index).isSelected());
        }
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed on the first callback, so the graph is repositioned once after the first
            // layout and not on every later layout pass.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            scheduleGraphView.repositionChildViews();
        }
    }

    private class TimeBlockItemListener implements TimeBlocksAdapter.TimeBlockItemViewListener {
        @Override
        public void onTimeBlockClick(TimeBlockItemView timeBlockView, TimeBlock timeBlock) {
            // Tapping a row hands the block to the host listener for editing; the list is not
            // changed here.
            scheduleViewListener.editTimeBlock(timeBlock);
        }
    }

    /**
     * No-op listener shared by all instances and used whenever no host is attached.
     */
    private static ScheduleViewListener dummyViewListener = new ScheduleViewListener() {
        @Override
        public void addTimeBlock() {
        }

        @Override
        public void editTimeBlock(TimeBlock timeBlock) {
        }

        @Override
        public void scheduleAdded(Schedule schedule) {
        }

        @Override
        public void scheduleDeleted(Schedule schedule) {
        }

        @Override
        public void scheduleUpdated(Schedule schedule) {
        }
    };

    public interface ScheduleViewListener {

        void addTimeBlock();

        void editTimeBlock(TimeBlock timeBlock);

        void scheduleAdded(Schedule schedule);

        void scheduleDeleted(Schedule schedule);

        void scheduleUpdated(Schedule schedule);
    }
}
