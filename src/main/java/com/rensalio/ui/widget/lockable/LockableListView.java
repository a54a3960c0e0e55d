/*
 * A ListView whose touch scrolling can be switched off with setScrollable, and which records
 * whether a scroll is in progress. Touch gating works on the gesture's first event, and scroll
 * tracking works by wrapping every listener passed to setOnScrollListener, so isScrolling stays
 * current whether or not a caller sets its own listener.
 */
package com.rensalio.ui.widget.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class LockableListView extends ListView {
    private boolean scrollable;
    private boolean scrolling;

    public LockableListView(Context context) {
        super(context);
        // Scrolling starts enabled, and init must run after this so the tracking wrapper is
        // installed in every constructor.
        scrollable = true;
        init();
    }

    public LockableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollable = true;
        init();
    }

    public LockableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollable = true;
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the list never steals a gesture from its children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is refused when locked, so a gesture begun while scrollable still gets
        // its later events through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return scrollable && super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // A new listener replaces the old one, but because it is wrapped, scroll-state tracking is
        // kept.
        super.setOnScrollListener(new OnScrollListenerWrapper(l));
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    private void init() {
        // Installs tracking with no outer listener; the overridden setter wraps this wrapper
        // again, and both layers update the same flag.
        setOnScrollListener(new OnScrollListenerWrapper(null));
    }

    // Tracks the scrolling state and forwards the events to the wrapped listener, if any
    private class OnScrollListenerWrapper implements OnScrollListener {
        /**
         * May be null, in which case events only update the scrolling flag.
         */
        private final OnScrollListener onScrollListener;

        private OnScrollListenerWrapper(OnScrollListener onScrollListener) {
            this.onScrollListener = onScrollListener;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (onScrollListener != null) {
                onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Set while the state is touch-scroll or fling, cleared when it returns to idle.
            scrolling = scrollState != OnScrollListener.SCROLL_STATE_IDLE;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(view, scrollState);
            }
        }
    }
}
