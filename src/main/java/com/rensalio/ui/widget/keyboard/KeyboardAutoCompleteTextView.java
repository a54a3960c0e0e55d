/*
 * An autocomplete text field that tells one registered listener when editing seems to end, either
 * because the view lost focus or because Back was released before the input method saw it. Both
 * paths report only while the view is VISIBLE and a listener is set, and the Back path is also
 * skipped while the suggestion popup is showing.
 */
package com.rensalio.ui.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class KeyboardAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private OnKeyboardDismissListener onKeyboardDismissListener;

    public KeyboardAutoCompleteTextView(Context context) {
        super(context);
    }

    public KeyboardAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (!focused && getVisibility() == VISIBLE && onKeyboardDismissListener != null) {
            onKeyboardDismissListener.onKeyboardDismissed(this);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is checked, so one Back press reports once and not on both down and up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!isPopupShowing() && getVisibility() == VISIBLE && onKeyboardDismissListener != null) {
                onKeyboardDismissListener.onKeyboardDismissed(this);
            }
        }
        // The event always goes on to super, so the listener only observes Back and does not
        // consume it.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener onKeyboardDismissListener) {
        this.onKeyboardDismissListener = onKeyboardDismissListener;
    }

    public interface OnKeyboardDismissListener {
        void onKeyboardDismissed(KeyboardAutoCompleteTextView textView);
    }
}
