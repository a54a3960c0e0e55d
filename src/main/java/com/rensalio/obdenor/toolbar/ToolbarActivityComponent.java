package com.rensalio.obdenor.toolbar;

import com.rensalio.mvp.navigation.NavigationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Graph built from NavigationModule; supplies the toolbar presenter and the activity's navigation
 * starters.
 */
@Singleton
@Component(modules = NavigationModule.class)
interface ToolbarActivityComponent {

    /**
     * Provide the toolbar presenter.
     *
     * @return Presenter instance.
     */
    ToolbarPresenter presenter();

    /**
     * Inject ToolbarActivity's dependencies.
     *
     * @param activity Activity to be injected.
     */
    void inject(ToolbarActivity activity);
}
