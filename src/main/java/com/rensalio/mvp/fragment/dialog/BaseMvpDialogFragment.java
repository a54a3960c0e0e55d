/*
 * Builds the dialog for an MVP dialog fragment in the same way as the plain layout-based base. Its
 * content-view hook forwards the dialog's decor view to the MVP delegate as the created view.
 */
package com.rensalio.mvp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import icepick.Icicle;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

public abstract class BaseMvpDialogFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends MvpDialogFragment<V, P> implements LayoutResDialog {

    @Icicle
    int themeResId;

    @CallSuper
    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), themeResId);
        // Runs before setContentView, after which Android no longer accepts window feature
        // requests for the dialog.
        onDialogCreated(dialog);
        dialog.setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this, dialog);
        onContentViewCreated(dialog.getWindow().getDecorView(), savedInstanceState);
        return dialog;
    }

    @Override
    public void onContentViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        // Subclasses that override this without calling super lose this delegate call.
        getMvpDelegate().onViewCreated(contentView, savedInstanceState);
    }

    public void setThemeResId(int themeResId) {
        this.themeResId = themeResId;
    }
}
