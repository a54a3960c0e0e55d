/*
 * Base presenter for toolbar views: it passes the view class to the base presenter, and subclasses
 * decide how to show the toolbar for a given content view.
 */
package com.rensalio.rensonshared.toolbar;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

public abstract class BaseToolbarPresenter<V extends ToolbarView> extends BaseMvpPresenter<V> {
    protected BaseToolbarPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    abstract protected void showForContentView(MvpView view);
}
