/*
 * Lets a caller turn scrolling off with setScrollable; while it is off, the view neither steals
 * gestures from its children nor accepts a down event of its own, so touches go to the children or
 * back to the parent.
 */
package com.rensalio.ui.widget.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be switched off.
 */
public class LockableScrollView extends ScrollView {
    private boolean scrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the view never takes a gesture away from its children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refusing the down event means this view gets no later events of that gesture; other
        // actions still reach ScrollView, so a gesture already under way keeps scrolling after a
        // lock.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return scrollable && super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
