/*
 * Builds LoginPresenter instances: each get creates a new presenter with its no-argument
 * constructor, then runs the members injector to fill its injected fields (the library and the UI
 * handler) before returning it.
 */
package com.rensalio.obdenor.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    }

    @Override
    public LoginPresenter get() {
        // Every call returns a new presenter, so any sharing of one instance has to come from the
        // component's scoping, not from here.
        return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter());
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector);
    }
}
