/*
 * Screen for creating, editing or deleting one time block, which is a time of day plus a
 * ventilation percentage. An optional TimeBlock argument selects edit mode, and onViewCreated
 * hands it to the presenter. The presenter pushes values back through showTime and
 * showVentilationLevel, which also cache them in the saved fields. Edits from the time picker and
 * from releasing the slider take the same round trip through the presenter. saveTimeBlock, called
 * by the host, turns the cached values into an add or an update, and results go to the host
 * context as a TimeBlockViewListener.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import butterknife.OnClick;

import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.rensonshared.widget.SliderPreferenceView;

import icepick.State;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TimeBlockFragment extends AvailabilityMvpFragment<TimeBlockView, TimeBlockPresenter> implements TimeBlockView {
    /**
     * No-op listener used while the fragment is detached, so results reported after onDetach are
     * dropped rather than hitting a null.
     */
    private static TimeBlockViewListener dummyViewListener = new TimeBlockViewListener() {
        @Override
        public void timeBlockAdded(TimeBlock timeBlock) {

        }

        @Override
        public void timeBlockUpdated(TimeBlock timeBlock) {

        }

        @Override
        public void timeBlockDeleted(TimeBlock timeBlock) {

        }
    };
    PreferenceView timeView;
    SliderPreferenceView ventilationLevelView;
    View canDeleteView;
    /**
     * Null when creating a block; filled from the arguments when editing an existing one.
     */
    TimeBlock timeBlock;
    /**
     * Minutes of the day, kept across recreation together with ventilationLevel; these cached
     * values are what saveTimeBlock sends.
     */
    @State
    long time;
    @State
    int ventilationLevel;
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    private TimeBlockComponent timeBlockComponent;
    private TimeBlockViewListener timeBlockViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context does not implement TimeBlockViewListener.
        timeBlockViewListener = (TimeBlockViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupVentilationLevelView();

        // For a null block the presenter only hides the delete view, so time and level stay at 0
        // unless restored from saved state.
        presenter.loadTimeBlock(timeBlock);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        timeBlockViewListener = dummyViewListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_time_block;
    }

    @Override
    public TimeBlockPresenter createPresenter() {
        return timeBlockComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // createPresenter reads the component built here, so this must run before it.
        timeBlockComponent = DaggerTimeBlockComponent.create();
        timeBlockComponent.inject(this);
    }

    @Override
    public void showCanDelete(boolean canDelete) {
        canDeleteView.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTime(long time) {
        this.time = time;
        // Example: time 450 gives 450 / 60 = 7 hours and 450 % 60 = 30 minutes, shown as "07:30".
        timeView.setValueText(String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MINUTES.toHours(time), time % TimeUnit.HOURS.toMinutes(1)));
    }

    @Override
    public void showTimeBlockAdded(TimeBlock timeBlock) {
        timeBlockViewListener.timeBlockAdded(timeBlock);
    }

    @Override
    public void showTimeBlockDeleted(TimeBlock timeBlock) {
        timeBlockViewListener.timeBlockDeleted(timeBlock);
    }

    @Override
    public void showTimeBlockUpdated(TimeBlock timeBlock) {
        timeBlockViewListener.timeBlockUpdated(timeBlock);
    }

    @Override
    public void showVentilationLevel(int ventilationLevel) {
        this.ventilationLevel = ventilationLevel;
        ventilationLevelView.setValue(ventilationLevel);
        ventilationLevelView.setValueText(String.format(Locale.getDefault(), "%d%%", ventilationLevel));
    }

    @OnClick(R.id.view_delete_time_block)
    void onDeleteTimeBlock() {
        presenter.deleteTimeBlock(timeBlock);
    }

    @OnClick(R.id.view_time)
    void onTime() {
        // The picker opens on the cached time in 24-hour mode; the chosen value comes back through
        // TimeListener, not here.
        TimePickerDialog dialog = new TimePickerDialog(getContext(), new TimeListener(),
                (int) TimeUnit.MINUTES.toHours(time), (int) (time % TimeUnit.HOURS.toMinutes(1)), true);
        SimpleDialogFragment fragment = SimpleDialogFragment.newInstance(dialog);
        fragmentTransactionStarter.showDialogFragment(this, fragment);
    }

    /**
     * Adds when no block was passed in and updates otherwise, using the values from the last
     * showTime and showVentilationLevel calls.
     */
    public void saveTimeBlock() {
        if (timeBlock == null) {
            presenter.saveTimeBlock(time, ventilationLevel);
        } else {
            presenter.updateTimeBlock(timeBlock, time, ventilationLevel);
        }
    }

    private void setupVentilationLevelView() {
        ventilationLevelView.setOnValueChangeListener(new VentilationLevelListener());
    }

    public interface TimeBlockViewListener {
        void timeBlockAdded(TimeBlock timeBlock);

        void timeBlockUpdated(TimeBlock timeBlock);

        void timeBlockDeleted(TimeBlock timeBlock);
    }

    private class TimeListener implements TimePickerDialog.OnTimeSetListener {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Converts back to minutes of the day: 7:30 becomes 30 + 7 * 60 = 450.
            presenter.updateTime(timeBlock, minute + (hourOfDay * (int) TimeUnit.HOURS.toMinutes(1)));
        }
    }

    private class VentilationLevelListener implements SliderPreferenceView.OnValueChangeListener {
        @Override
        public void onStartTrackingTouch(SliderPreferenceView view) {
            // Don't care.
        }

        @Override
        public void onValueChanged(SliderPreferenceView view, int value, boolean fromUser) {
            // While dragging, only the label changes; the cached ventilationLevel changes after
            // release, once the presenter calls showVentilationLevel.
            ventilationLevelView.setValueText(String.format(Locale.getDefault(), "%d%%", value));
        }

        @Override
        public void onStopTrackingTouch(SliderPreferenceView view) {
            // Sends only the final slider position, so each drag produces one presenter call.
            presenter.updateVentilationLevel(timeBlock, view.getSliderValue());
        }
    }
}
