/*
 * Base activity for screens that share one toolbar. injectDependencies builds a component, fills
 * the two navigation starter fields and keeps the component, so that createPresenter can take its
 * presenter from it. Subclasses show and look up fragments through the fragment starter and call
 * refreshToolbar so the presenter restyles the toolbar for the current content view.
 * injectDependencies must run before createPresenter or any fragment helper, because both read
 * fields that it sets.
 */
package com.rensalio.obdenor.toolbar;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.rensonshared.toolbar.BaseToolbarActivity;

import javax.inject.Inject;

public abstract class ToolbarActivity
        extends BaseToolbarActivity<ToolbarView, ToolbarPresenter, ToolbarViewState>
        implements ToolbarView {

    private ToolbarActivityComponent toolbarActivityComponent;
    @Inject
    protected ActivityIntentStarter activityIntentStarter;
    @Inject
    protected FragmentTransactionStarter fragmentTransactionStarter;

    @NonNull
    @Override
    public final ToolbarPresenter createPresenter() {
        return toolbarActivityComponent.presenter();
    }

    @NonNull
    @Override
    public ToolbarViewState createViewState() {
        return new ToolbarViewState();
    }

    @NonNull
    @Override
    protected ToolbarViewState getNonNullViewState() {
        // Falls back to a new, empty state when none has been created or restored, so callers
        // never get null.
        return viewState != null ? viewState : new ToolbarViewState();
    }

    @Override
    public void injectDependencies() {
        // Each call makes a new component, so every activity instance gets its own set of
        // providers.
        toolbarActivityComponent = DaggerToolbarActivityComponent.create();
        toolbarActivityComponent.inject(this);
    }

    /**
     * Find fragment of the given class.
     *
     * @param fragmentClass Fragment's class instance.
     * @param <F>           Fragment's subclass.
     * @return Fragment.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    protected final <F extends Fragment> F findFragment(@NonNull Class<F> fragmentClass) {
        return fragmentTransactionStarter.findFragment(this, fragmentClass);
    }

    /**
     * Get current fragment.
     *
     * @return Current fragment.
     */
    @Nullable
    protected final Fragment getCurrentFragment() {
        return fragmentTransactionStarter.getCurrentFragment(this);
    }

    /**
     * Refresh toolbar for specified content view.
     *
     * @param contentView Content view.
     */
    protected final void refreshToolbar(@NonNull MvpView contentView) {
        presenter.showForContentView(contentView);
    }

    /**
     * Show fragment.
     *
     * @param fragment Fragment.
     */
    protected final void showFragment(@NonNull Fragment fragment) {
        // Uses the slide animation for both of the animation arguments and places the fragment in
        // the container given by getContainerViewId().
        fragmentTransactionStarter.showFragment(this, getContainerViewId(), fragment, AnimationType.SLIDE, AnimationType.SLIDE);
    }
}
