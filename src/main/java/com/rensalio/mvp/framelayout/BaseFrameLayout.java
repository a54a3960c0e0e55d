/*
 * Base FrameLayout whose every constructor injects dependencies, inflates the layout named by
 * getLayoutRes into itself and binds ButterKnife views. Saved state passes through Icepick around
 * the superclass state.
 */
package com.rensalio.mvp.framelayout;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;

import icepick.Icepick;

public abstract class BaseFrameLayout extends FrameLayout
        implements BaseInjector, LayoutResView {

    public BaseFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // Icepick takes its own fields out and hands the remaining superclass state on; saving
        // wraps it in the matching way. Both methods are final so subclasses cannot break this
        // pairing.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public final ApplicationComponent getApplicationComponent() {
        return BaseApplication.getApplicationComponent(getContext());
    }

    /**
     * Runs from the constructor, before any subclass field initializers, so subclass overrides of
     * injectDependencies or getLayoutRes must not rely on such fields.
     */
    protected void init(AttributeSet attrs) {
        injectDependencies();
        View.inflate(getContext(), getLayoutRes(), this);
        ButterKnife.bind(this);
    }

}
