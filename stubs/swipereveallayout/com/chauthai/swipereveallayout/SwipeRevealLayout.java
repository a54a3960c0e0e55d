/*
 * Stand-in for the unserved SwipeRevealLayout library: a layout of two children, the secondary
 * (first) one under the main (second) one. Swiping the main view sideways, away from the side the
 * secondary view sits on (its layout_gravity; the right by default), reveals the secondary view;
 * let go, it opens fully if pulled over half way or flung open, else closes again.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private boolean mOpen;

    /** Moves the main view on towards where it settles, once a frame. */
    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeRevealLayout.this, this);
            }
        }
    };

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    /** Slides the main view back over the secondary one. */
    public void close(boolean animation) {
        mOpen = false;
        final View main = getMainView();
        if (main == null) {
            return;
        }
        if (animation) {
            if (mDragHelper.smoothSlideViewTo(main, getClosedLeft(), main.getTop())) {
                ViewCompat.postOnAnimation(this, mSettle);
            }
        } else {
            mDragHelper.abort();
            main.offsetLeftAndRight(getClosedLeft() - main.getLeft());
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final View main = getMainView();
        if (main != null && mOpen) {
            main.offsetLeftAndRight(getOpenLeft() - main.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getMainView() != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getMainView() == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    private View getMainView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private View getSecondaryView() {
        return getChildAt(0);
    }

    /** Whether the secondary view sits on the left, so the main view moves right to reveal it. */
    private boolean isSecondaryOnLeft() {
        final int gravity = ((LayoutParams) getSecondaryView().getLayoutParams()).gravity;
        final int absolute = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY
                && (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private int getClosedLeft() {
        return getPaddingLeft() + ((LayoutParams) getMainView().getLayoutParams()).leftMargin;
    }

    private int getOpenLeft() {
        final int width = getSecondaryView().getWidth();
        return getClosedLeft() + (isSecondaryOnLeft() ? width : -width);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getMainView();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // The parent (a pager or a pull-to-refresh view) leaves this gesture to us.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getSecondaryView().getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int closed = getClosedLeft();
            final int open = getOpenLeft();
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final int closed = getClosedLeft();
            final int open = getOpenLeft();
            final float towardsOpen = open > closed ? xvel : -xvel;
            final boolean pastHalf = Math.abs(releasedChild.getLeft() - closed) > Math.abs(open - closed) / 2;
            if (towardsOpen > mDragHelper.getMinVelocity()) {
                mOpen = true;
            } else if (towardsOpen < -mDragHelper.getMinVelocity()) {
                mOpen = false;
            } else {
                mOpen = pastHalf;
            }
            if (mDragHelper.settleCapturedViewAt(mOpen ? open : closed, releasedChild.getTop())) {
                ViewCompat.postOnAnimation(SwipeRevealLayout.this, mSettle);
            }
        }
    }
}
