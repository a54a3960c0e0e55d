/*
 * Methods TimeBlockPresenter calls on its screen: three display the delete option, time and level,
 * and three report a block added, updated or deleted.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.model.settings.TimeBlock;

public interface TimeBlockView extends AvailabilityMvpView {
    void showCanDelete(boolean canDelete);

    /**
     * time is in minutes of the day; for example, 450 is shown as 07:30.
     */
    void showTime(long time);

    void showVentilationLevel(int ventilationLevel);

    void showTimeBlockAdded(TimeBlock timeBlock);

    void showTimeBlockUpdated(TimeBlock timeBlock);

    void showTimeBlockDeleted(TimeBlock timeBlock);
}
