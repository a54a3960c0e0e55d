/*
 * Supplies TimeBlockPresenter instances. Every get constructs a new presenter and runs it through
 * the given members injector, which DaggerTimeBlockComponent sets to a no-op. Nothing is cached,
 * so each presenter() call on the component returns a distinct object.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TimeBlockPresenter_Factory implements Factory<TimeBlockPresenter> {
    private final MembersInjector<TimeBlockPresenter> timeBlockPresenterMembersInjector;

    public TimeBlockPresenter_Factory(MembersInjector<TimeBlockPresenter> timeBlockPresenterMembersInjector) {
        this.timeBlockPresenterMembersInjector = timeBlockPresenterMembersInjector;
    }

    @Override
    public TimeBlockPresenter get() {
        return MembersInjectors.injectMembers(timeBlockPresenterMembersInjector, new TimeBlockPresenter());
    }

    public static Factory<TimeBlockPresenter> create(MembersInjector<TimeBlockPresenter> timeBlockPresenterMembersInjector) {
        return new TimeBlockPresenter_Factory(timeBlockPresenterMembersInjector);
    }
}
