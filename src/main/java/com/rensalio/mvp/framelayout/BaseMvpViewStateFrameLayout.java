/*
 * Base on Mosby's MvpViewStateFrameLayout, which adds a view state of type VS extending
 * BaseMvpViewState for the view type V. Every constructor injects dependencies, inflates
 * getLayoutRes into the layout itself and binds ButterKnife views. Icepick fields are saved around
 * the superclass state.
 */
package com.rensalio.mvp.framelayout;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.layout.MvpViewStateFrameLayout;
import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;

import icepick.Icepick;

public abstract class BaseMvpViewStateFrameLayout<V extends MvpView, P extends BaseMvpPresenter<V>, VS extends BaseMvpViewState<V>>
        extends MvpViewStateFrameLayout<V, P, VS>
        implements BaseInjector, LayoutResView {

    public BaseMvpViewStateFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public BaseMvpViewStateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseMvpViewStateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // Icepick strips its fields from the state before the superclass restores its own, and
        // saving wraps the superclass state the same way. Both methods are final to keep this
        // pairing.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public final ApplicationComponent getApplicationComponent() {
        return BaseApplication.getApplicationComponent(getContext());
    }

    /**
     * Called from the constructors, so subclass overrides run before the subclass's own field
     * initializers.
     */
    protected void init(AttributeSet attrs) {
        injectDependencies();
        View.inflate(getContext(), getLayoutRes(), this);
        ButterKnife.bind(this);
    }

    @Override
    public abstract P createPresenter();
}
