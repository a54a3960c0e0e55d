/*
 * An edit text that tells one registered listener when editing seems to end: on losing focus, or
 * when Back is released before the input method sees it. Both paths report only while the view is
 * VISIBLE and a listener is set, and unlike the autocomplete variant there is no popup to check.
 */
package com.rensalio.ui.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class KeyboardEditText extends AppCompatEditText {
    private OnKeyboardDismissListener onKeyboardDismissListener;

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Matching only ACTION_UP reports a Back press once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (getVisibility() == VISIBLE && onKeyboardDismissListener != null) {
                onKeyboardDismissListener.onKeyboardDismissed(this);
            }
        }
        // The result comes from super, so the callback never consumes Back.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener onKeyboardDismissListener) {
        this.onKeyboardDismissListener = onKeyboardDismissListener;
    }

    public interface OnKeyboardDismissListener {
        void onKeyboardDismissed(KeyboardEditText editText);
    }
}
