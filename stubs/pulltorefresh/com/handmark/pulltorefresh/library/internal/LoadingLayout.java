/*
 * Stand-in for the unserved Android-PullToRefresh library (the fork this app uses): the view
 * shown above the content while it is pulled down and while it refreshes. mInnerLayout holds its
 * content (an image of the loading drawable); subclasses draw each stage in the *Impl hooks.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout {

    protected FrameLayout mInnerLayout;
    protected final ImageView mHeaderImage;
    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;

    /** attrs: the pull-to-refresh view's styled attributes (none are read here). */
    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;

        mInnerLayout = new FrameLayout(context);
        addView(mInnerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mHeaderImage = new ImageView(context);
        mInnerLayout.addView(mHeaderImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final Drawable drawable = context.getResources().getDrawable(getDefaultDrawableResId(), context.getTheme());
        mHeaderImage.setImageDrawable(drawable);
        onLoadingDrawableSet(drawable);
    }

    /** scaleOfLayout: the distance pulled as a share of this layout's height. */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        refreshingImpl();
    }

    public final void reset() {
        resetImpl();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    /** Pulled, but not yet far enough to refresh on release. */
    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    /** Pulled far enough to refresh on release. */
    protected abstract void releaseToRefreshImpl();

    /** Back to rest, hidden. */
    protected abstract void resetImpl();
}
