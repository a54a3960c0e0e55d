/*
 * Retained MVP dialog fragment. It passes the view returned by the superclass's onCreateView to
 * the MVP delegate, and it binds views to the dialog on each start.
 */
package com.rensalio.mvp.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

public abstract class SimpleMvpDialogFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends MvpDialogFragment<V, P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Hands the newly created view to the MVP delegate before returning it to the framework.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinding on each start gives onDismiss an unbinder to release.
        unbinder = ButterKnife.bind(this, getDialog());
    }
}
