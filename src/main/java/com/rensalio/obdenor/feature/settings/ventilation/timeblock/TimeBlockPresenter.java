/*
 * Applies the time-block screen's rules and echoes values back to the view. Loading shows the
 * delete option only for an existing block. The update methods just redisplay the new time or
 * level. Save, update and delete report their result through the matching view callback. It keeps
 * no state of its own; only updateTimeBlock changes the block passed in.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.model.settings.TimeBlock;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
class TimeBlockPresenter extends BaseAvailabilityMvpPresenter<TimeBlockView> {
    @Inject
    TimeBlockPresenter() {
        super(TimeBlockView.class);
    }

    void loadTimeBlock(TimeBlock timeBlock) {
        getView().showCanDelete(timeBlock != null);

        // Only an existing time block has values to show.
        if (timeBlock != null) {
            getView().showTime(timeBlock.minutesOfDay);
            getView().showVentilationLevel(timeBlock.ventilationLevel);
        }
    }

    void updateTime(TimeBlock timeBlock, long time) {
        // Nothing is stored here; the view caches what it is shown, and saveTimeBlock later reads
        // that cache.
        getView().showTime(time);
    }

    void updateVentilationLevel(TimeBlock timeBlock, int ventilationLevel) {
        getView().showVentilationLevel(ventilationLevel);
    }

    void saveTimeBlock(long time, int ventilationLevel) {
        getView().showTimeBlockAdded(new TimeBlock(time, ventilationLevel));
    }

    void updateTimeBlock(TimeBlock timeBlock, long time, int ventilationLevel) {
        // Changes the caller's object in place, so anything holding this block sees the new
        // values.
        timeBlock.minutesOfDay = time;
        timeBlock.ventilationLevel = ventilationLevel;
        getView().showTimeBlockUpdated(timeBlock);
    }

    void deleteTimeBlock(TimeBlock timeBlock) {
        getView().showTimeBlockDeleted(timeBlock);
    }
}
