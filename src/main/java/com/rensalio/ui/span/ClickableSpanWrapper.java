/*
 * Wraps a ClickableSpan in a separate object that forwards clicks and drawing to it. Equality and
 * hashing follow the innermost wrapped span after nested wrappers are peeled off both sides, so
 * any wrapper around s equals s.
 */
package com.rensalio.ui.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Lightweight class to allow the application of multiple spans at a single location.
 */
public class ClickableSpanWrapper extends ClickableSpan {
    private final ClickableSpan clickableSpan;

    public ClickableSpanWrapper(ClickableSpan clickableSpan) {
        super();
        this.clickableSpan = clickableSpan;
    }

    @Override
    public void onClick(View widget) {
        // A tap on the wrapper runs the wrapped span's handler with the same widget.
        clickableSpan.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        clickableSpan.updateDrawState(tp);
    }

    @Override
    public CharacterStyle getUnderlying() {
        // Exposes the wrapped span's underlying style rather than the wrapper.
        return clickableSpan.getUnderlying();
    }

    @Override
    public int hashCode() {
        return clickableSpan.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Objects that are not ClickableSpans, including other wrapper kinds, are never equal.
        if (object == null || !(object instanceof ClickableSpan)) {
            return false;
        }
        if (object == this) {
            return true;
        }

        ClickableSpan thisSpan = this.clickableSpan;
        while (thisSpan instanceof ClickableSpanWrapper) {
            thisSpan = ((ClickableSpanWrapper) thisSpan).clickableSpan;
        }

        ClickableSpan otherSpan = (ClickableSpan) object;
        while (otherSpan instanceof ClickableSpanWrapper) {
            otherSpan = ((ClickableSpanWrapper) otherSpan).clickableSpan;
        }

        return thisSpan.equals(otherSpan);
    }
}
