/*
 * Base for Mosby's RestorableViewState that saves and restores the subclass's Icepick-annotated
 * fields in a Bundle. restoreInstanceState fills this instance and returns it.
 */
package com.rensalio.mvp.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import icepick.Icepick;

public abstract class BaseMvpViewState<V extends MvpView> implements RestorableViewState<V> {
    @Override
    public RestorableViewState<V> restoreInstanceState(final Bundle bundle) {
        Icepick.restoreInstanceState(this, bundle);
        return this;
    }

    @Override
    public void saveInstanceState(final Bundle bundle) {
        Icepick.saveInstanceState(this, bundle);
    }
}
