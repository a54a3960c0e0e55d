/*
 * Creates DashboardPresenter instances with the no-argument constructor, then has the given
 * members injector fill their injected fields. Each get() therefore returns a new presenter that
 * is already injected.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
    private final MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector;

    public DashboardPresenter_Factory(MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector) {
        this.dashboardPresenterMembersInjector = dashboardPresenterMembersInjector;
    }

    @Override
    public DashboardPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance.
        return MembersInjectors.injectMembers(dashboardPresenterMembersInjector, new DashboardPresenter());
    }

    public static Factory<DashboardPresenter> create(MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector) {
        return new DashboardPresenter_Factory(dashboardPresenterMembersInjector);
    }
}
