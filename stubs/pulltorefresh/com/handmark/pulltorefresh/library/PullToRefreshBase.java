/*
 * Stand-in for the unserved Android-PullToRefresh library (the fork this app uses): wraps a
 * refreshable view (which takes the children added to this one) under a hidden loading layout.
 * Dragging the content down from its top, while isReadyForPullStart, pulls the loading layout into
 * view; let go past its height, it stays shown and the OnRefreshListener is called, until
 * onRefreshComplete. setRefreshing() shows it and calls the listener in the MANUAL_REFRESHING
 * state. Pulls go from the start (top) only.
 */
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /** No pulls. */
        DISABLED,
        /** Pulls down from the top of the content. */
        PULL_FROM_START
    }

    public enum Orientation {
        VERTICAL
    }

    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        /** Refreshing after a pull. */
        REFRESHING,
        /** Refreshing after setRefreshing(). */
        MANUAL_REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The content moves this many times less than the finger. */
    private static final float FRICTION = 2f;
    private static final int SMOOTH_SCROLL_DURATION_MS = 200;

    private Mode mMode;
    private State mState = State.RESET;
    private final Class<? extends LoadingLayout> mLoadingLayoutClass;
    private T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private OnRefreshListener<T> mOnRefreshListener;

    private final int mTouchSlop;
    private boolean mIsBeingDragged;
    private float mInitialMotionX;
    private float mInitialMotionY;
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START, RotateLoadingLayout.class);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START, RotateLoadingLayout.class);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode, RotateLoadingLayout.class);
    }

    /** The loading layout is made from loadingLayoutClass, unless createLoadingLayout is overridden. */
    public PullToRefreshBase(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
        this(context, null, mode, loadingLayoutClass);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
        super(context, attrs);
        mMode = mode;
        mLoadingLayoutClass = loadingLayoutClass;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TypedArray a = context.obtainStyledAttributes(attrs, new int[0]);
        mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        a.recycle();
        super.addView(mHeaderLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is at its end, so a pull from the end could start; not asked here. */
    protected abstract boolean isReadyForPullEnd();

    /** Whether the content is at its start (top), so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        try {
            return mLoadingLayoutClass
                    .getConstructor(Context.class, Mode.class, Orientation.class, TypedArray.class)
                    .newInstance(context, mode, getFilteredPullToRefreshScrollDirection(), attrs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make the loading layout " + mLoadingLayoutClass, e);
        }
    }

    public final Orientation getFilteredPullToRefreshScrollDirection() {
        return getPullToRefreshScrollDirection();
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final State getState() {
        return mState;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Shows the loading layout and calls the listener, as a pull would, in MANUAL_REFRESHING. */
    public final void setRefreshing() {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING);
        }
    }

    /** Hides the loading layout again. */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /** Children added to this view go to the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(mRefreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("The refreshable view is not a ViewGroup");
        }
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    /** The loading layout sits just above the top, out of sight until the content is pulled down. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int headerHeight = mHeaderLayout.getMeasuredHeight();
        mHeaderLayout.layout(0, -headerHeight, right - left, 0);
        if (!mIsBeingDragged && (mScrollAnimator == null || !mScrollAnimator.isRunning())) {
            scrollTo(0, restingScrollY());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) {
            mIsBeingDragged = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkDragStart(event);
                }
                if (mIsBeingDragged) {
                    pullTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    setState(mState == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET);
                }
                return true;
        }
        return false;
    }

    private boolean canPull() {
        return mMode == Mode.PULL_FROM_START && !isRefreshing() && isReadyForPullStart();
    }

    private void startTouch(MotionEvent event) {
        mInitialMotionX = event.getX();
        mInitialMotionY = event.getY();
        mIsBeingDragged = false;
    }

    /** A drag starts once the finger has moved down further than the touch slop, and more than sideways. */
    private void checkDragStart(MotionEvent event) {
        final float dy = event.getY() - mInitialMotionY;
        final float dx = event.getX() - mInitialMotionX;
        if (dy > mTouchSlop && dy > Math.abs(dx)) {
            mIsBeingDragged = true;
        }
    }

    private void pullTo(float y) {
        final int distance = Math.round(Math.max(0f, y - mInitialMotionY) / FRICTION);
        final int headerHeight = mHeaderLayout.getHeight();
        scrollTo(0, -distance);
        if (headerHeight > 0) {
            mHeaderLayout.onPull(distance / (float) headerHeight);
        }
        final State state = distance >= headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
        if (distance > 0 && state != mState) {
            setState(state);
        }
    }

    private void setState(State state) {
        mState = state;
        switch (state) {
            case PULL_TO_REFRESH:
                mHeaderLayout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                mHeaderLayout.releaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                mHeaderLayout.refreshing();
                smoothScrollToRest();
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh(this);
                }
                break;
            case RESET:
                mHeaderLayout.reset();
                smoothScrollToRest();
                break;
        }
    }

    /** The loading layout in full view while refreshing, else out of sight. */
    private int restingScrollY() {
        return isRefreshing() ? -mHeaderLayout.getHeight() : 0;
    }

    private void smoothScrollToRest() {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        final int startY = getScrollY();
        mScrollAnimator = ValueAnimator.ofFloat(0f, 1f);
        mScrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The resting place is looked up on each frame, as the loading layout's height may
                // only be known after the next layout.
                scrollTo(0, Math.round(startY + (restingScrollY() - startY) * animation.getAnimatedFraction()));
            }
        });
        mScrollAnimator.start();
    }
}
