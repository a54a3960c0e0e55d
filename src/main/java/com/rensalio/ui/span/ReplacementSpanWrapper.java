/*
 * Wraps a ReplacementSpan in a separate object that forwards sizing and drawing to it, so the
 * covered text is measured and painted exactly as the wrapped span would do it. Equality and hash
 * follow the innermost wrapped span after nested wrappers are peeled off both sides.
 */
package com.rensalio.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

/**
 * Lightweight class to allow the application of multiple spans at a single location.
 */
public class ReplacementSpanWrapper extends ReplacementSpan {
    private final ReplacementSpan replacementSpan;

    public ReplacementSpanWrapper(ReplacementSpan replacementSpan) {
        super();
        this.replacementSpan = replacementSpan;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        replacementSpan.updateMeasureState(textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Layout reserves the width the wrapped span returns; fm is passed through for it to
        // adjust.
        return replacementSpan.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The wrapped span draws in place of the text between start and end.
        replacementSpan.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        replacementSpan.updateDrawState(tp);
    }

    @Override
    public MetricAffectingSpan getUnderlying() {
        // Returns the wrapped span's underlying span.
        return replacementSpan.getUnderlying();
    }

    @Override
    public int hashCode() {
        return replacementSpan.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Non-ReplacementSpan objects never match.
        if (object == null || !(object instanceof ReplacementSpan)) {
            return false;
        }
        if (object == this) {
            return true;
        }

        ReplacementSpan thisSpan = this.replacementSpan;
        // Peels nested wrappers, so Wrapper(Wrapper(s)) and Wrapper(s) both compare as s.
        while (thisSpan instanceof ReplacementSpanWrapper) {
            thisSpan = ((ReplacementSpanWrapper) thisSpan).replacementSpan;
        }

        ReplacementSpan otherSpan = (ReplacementSpan) object;
        while (otherSpan instanceof ReplacementSpanWrapper) {
            otherSpan = ((ReplacementSpanWrapper) otherSpan).replacementSpan;
        }

        return thisSpan.equals(otherSpan);
    }
}
